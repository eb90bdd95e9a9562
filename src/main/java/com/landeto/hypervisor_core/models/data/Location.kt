package com.landeto.hypervisor_core.models.data

import com.google.gson.annotations.SerializedName

/**
 * A location sample as it is sent to the hypervisor; times are formatted by DateUtil, speed and
 * bearing rounded down, and transferType is the mode of the active leg.
 */
data class Location(
    @SerializedName("id") val id: String,
    @SerializedName("accuracy") val accuracy: Int,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("speed") val speed: Int,
    @SerializedName("bearing") val bearing: Int,
    @SerializedName("activityDate") val activityDate: String,
    @SerializedName("transferType") val transferType: String
)
