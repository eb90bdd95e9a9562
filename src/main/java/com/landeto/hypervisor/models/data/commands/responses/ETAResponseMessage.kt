package com.landeto.hypervisor.models.data.commands.responses

import com.google.gson.annotations.SerializedName

/**
 * The body of an ETA_EVENT answer: the arrival times and travel times of the running route.
 */
data class ETAResponseMessage(
    @SerializedName("realEta") val realEta: String?,
    @SerializedName("predictedEta") val predictedEta: String?,
    @SerializedName("optimalEta") val optimalEta: String?,
    @SerializedName("optimalTtMs") val optimalTtMs: Long?,
    @SerializedName("realTtMs") val realTtMs: Long?,
    @SerializedName("predictedTtMs") val predictedTtMs: Long?,
    @SerializedName("delayMs") val delayMs: Long?
)
