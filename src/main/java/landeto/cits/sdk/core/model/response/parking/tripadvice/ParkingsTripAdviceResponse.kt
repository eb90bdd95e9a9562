/*
 * Reads a trip-advice reply. The base fields come from BaseParkingEvent, then the timestamp and
 * one ParkingsTripAdvice per element of the "parkings" array, kept in array order. Last comes an
 * overall ResponseReason.
 */
package landeto.cits.sdk.core.model.response.parking.tripadvice

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent
import org.json.JSONObject

class ParkingsTripAdviceResponse : BaseParkingEvent {

    companion object {
        const val TYPE = "ParkingsTripAdviceResponse"
    }

    val timestamp: String
    val parkings: List<ParkingsTripAdvice>
    val reason: ResponseReason

    constructor() {
        timestamp = ""
        parkings = emptyList()
        reason = ResponseReason.BEST_NUMBER_OF_OPTIONS
    }

    constructor(jsonObject: JSONObject) : super(jsonObject) {
        timestamp = if (jsonObject.has("timestamp")) jsonObject.getString("timestamp") else ""
        val parkingsJson = if (jsonObject.has("parkings")) jsonObject.getJSONArray("parkings") else null
        // A missing "parkings" array gives an empty list. An element without parking.parkingInfo
        // throws, and the whole reply fails.
        parkings =
            parkingsJson?.let { list ->
                (0 until list.length()).map {
                    val parking = list.getJSONObject(it)
                    ParkingsTripAdvice(parking)
                }
            } ?: emptyList()
        // Unlike timestamp and parkings, "reason" is required: getString throws when it is absent.
        reason = ResponseReason.fromValue(jsonObject.getString("reason"))
    }
}
