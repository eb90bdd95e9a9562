package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * An event as an event sync request lists it: its id and version.
 */
class ShortEvent(event: BaseEvent) {
    val eventID: String = event.info.eventID
    val version: Int = event.info.version

    fun toJSON(): JSONObject = JSONObject().apply {
        put("eventID", eventID)
        put("version", version)
    }
}
