package landeto.cits.sdk.core.model.request

import org.json.JSONObject

/**
 * Tells the back end the device has shown an event (its id and version) at a time.
 */
object EventConfirmation {
    const val TYPE = "EventConfirmation"

    fun generateEventConfirmationStr(eventId: String, timestamp: String, level: Int): String =
        JSONObject().apply {
            put("type", TYPE)
            put("eventID", eventId)
            put("timestamp", timestamp)
            put("version", level)
        }.toString()
}
