package landeto.cits.sdk.core.model.request

import android.location.Location
import landeto.cits.sdk.core.model.response.generalObjects.ShortEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists the events the device holds, with its position, so the back end can send what is
 * missing and delete what has ended.
 */
object EventSyncRequest {
    const val TYPE = "EventSyncRequest"

    fun generateEventSyncRequestStr(sessionId: String, location: Location, events: List<ShortEvent>): String =
        JSONObject().apply {
            put("type", TYPE)
            put("sessionID", sessionId)
            put("lat", location.latitude)
            put("lon", location.longitude)
            put("events", JSONArray().apply { events.forEach { put(it.toJSON()) } })
        }.toString()
}
