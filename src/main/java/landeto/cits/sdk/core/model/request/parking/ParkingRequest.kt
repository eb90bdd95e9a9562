package landeto.cits.sdk.core.model.request.parking

import org.json.JSONObject

/**
 * Asks the back end for one parking by its id; the answer carries requestID.
 */
object ParkingRequest {
    const val TYPE = "ParkingRequest"

    fun generateParkingRequestStr(requestId: String, parkingId: String): String = JSONObject().apply {
        put("type", TYPE)
        put("requestID", requestId)
        put("parkingID", parkingId)
    }.toString()
}
