/*
 * Two Gson-read flags, enabled and ui, both false unless given.
 */
package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

data class BoschWDW(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("ui") val ui: Boolean = false,
)
