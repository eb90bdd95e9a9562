/*
 * Gson-read config holding one avoidance switch, false unless given.
 */
package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

data class VMRules(
    @SerializedName("avoidance") val avoidance: Boolean = false,
)
