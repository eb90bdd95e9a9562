/*
 * Holds a shared-mobility vehicle's provider, exit and entrance ids, whether it is electrified,
 * and its battery level, with Gson mapping each field from the JSON key named in its annotation.
 * Every field is a nullable var, so any of them may be absent after parsing.
 */
package com.landeto.hypervisor_core.models.data

import com.landeto.hypervisor_core.models.enums.HypervisorSharedMobilityAgencies
import com.google.gson.annotations.SerializedName

data class SharedMobilityInfo(

    @SerializedName("provider")
    var provider: HypervisorSharedMobilityAgencies?,
    @SerializedName("exitId")
    var exitId: String?,
    @SerializedName("entranceId")
    var entranceId: String?,
    @SerializedName("isElectrified")
    var isElectrified: Boolean?,
    @SerializedName("batteryLevel")
    var batteryLevel: Double?
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass comparison returns false for null and for instances of a different runtime
        // class.
        if (javaClass != other?.javaClass) return false

        other as SharedMobilityInfo

        if (provider != other.provider) return false
        if (exitId != other.exitId) return false
        if (entranceId != other.entranceId) return false
        if (isElectrified != other.isElectrified) return false
        if (batteryLevel != other.batteryLevel) return false

        return true
    }

    /**
     * Uses the same five fields as equals, with null counting as 0 and a multiplier of 31, so
     * equal objects get equal hashes. Because the fields are vars, changing one after the object
     * is used as a hash key changes its hash.
     */
    override fun hashCode(): Int {
        var result = provider?.hashCode() ?: 0
        result = 31 * result + (exitId?.hashCode() ?: 0)
        result = 31 * result + (entranceId?.hashCode() ?: 0)
        result = 31 * result + (isElectrified?.hashCode() ?: 0)
        result = 31 * result + (batteryLevel?.hashCode() ?: 0)
        return result
    }
}
