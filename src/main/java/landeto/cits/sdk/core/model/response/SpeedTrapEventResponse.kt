package landeto.cits.sdk.core.model.response

import com.google.gson.Gson

/**
 * The OBU's answer to a speed-trap report: whether it was added, and its message.
 */
data class SpeedTrapEventResponse(
    val success: Boolean,
    val message: String?,
) {
    companion object {
        /** Null when the text is not such an answer. */
        fun fromMessage(message: String): SpeedTrapEventResponse? = try {
            Gson().fromJson(message, SpeedTrapEventResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
