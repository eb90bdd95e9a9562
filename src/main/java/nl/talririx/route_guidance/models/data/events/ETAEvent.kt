package nl.talririx.route_guidance.models.data.events

import com.google.gson.annotations.SerializedName

/**
 * Event body of an ETA_EVENT notification; DalleZa copies it into an ETA.
 */
class ETAEvent(
    @SerializedName("realEta") val realEta: String?,
    @SerializedName("predictedEta") val predictedEta: String?,
    @SerializedName("optimalEta") val optimalEta: String?,
    @SerializedName("optimalTtMs") val optimalTtMs: Long?,
    @SerializedName("realTtMs") val realTtMs: Long?,
    @SerializedName("predictedTtMs") val predictedTtMs: Long?,
    @SerializedName("delayMs") val delayMs: Long?
)
