/*
 * Turns a ParkingsNearResponse message into its requestID and a list of parkings, with Gson
 * decoding each parking from its JSON text.
 */
package landeto.cits.sdk.core.model.response.parking

import com.google.gson.Gson
import landeto.cits.sdk.core.model.response.parking.submodel.v2.Parking
import org.json.JSONObject

/**
 * The parkings near a position, answering a ParkingsNear request.
 */
class ParkingsNearEvent : BaseParkingEvent {

    companion object {
        const val TYPE = "ParkingsNearResponse"
    }

    val parkings: List<Parking>

    constructor() {
        parkings = emptyList()
    }

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        val list = jsonObject.optJSONArray("parkings")
        // A missing or non-array "parkings" gives an empty list, not null; getJSONObject throws if
        // an element is not an object.
        parkings = if (list == null) emptyList() else (0 until list.length()).map {
            Gson().fromJson(list.getJSONObject(it).toString(), Parking::class.java)
        }
    }
}
