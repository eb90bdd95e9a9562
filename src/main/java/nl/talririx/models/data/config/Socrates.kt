/*
 * Gson-read config with two switches, avoidance and parking_guidance, false unless given, and a
 * reroute_rewards string.
 */
package nl.talririx.models.data.config

import com.google.gson.annotations.SerializedName

data class Socrates(
    @SerializedName("avoidance") val avoidance: Boolean = false,
    @SerializedName("parking_guidance") val parkingGuidance: Boolean = false,
    @SerializedName("reroute_rewards") val rerouteRewards: String = "",
)
