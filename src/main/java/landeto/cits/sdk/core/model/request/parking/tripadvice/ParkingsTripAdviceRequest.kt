/*
 * Holds a trip advice request for parkings and turns it into JSON through the companion's
 * toJSONObject extension. The trip points become a feature collection, and vehicleInfo uses the
 * VehicleInfo companion's own serializer.
 */
package landeto.cits.sdk.core.model.request.parking.tripadvice

import android.location.Location

import landeto.cits.sdk.core.extensions.toFeatureCollection
import landeto.cits.sdk.core.model.request.VehicleInfo

import org.json.JSONObject

data class ParkingsTripAdviceRequest(
    val requestId: String,
    val timestamp: String,
    val vehicleInfo: VehicleInfo,
    val trip: List<Location>,
    val tripID: String? = null
) {
    /**
     * Because type is a body property, it is left out of equals, hashCode and copy.
     */
    val type = "ParkingsTripAdviceRequest"

    companion object {
        fun ParkingsTripAdviceRequest.toJSONObject(): JSONObject {
            // Inside apply, this refers to the JSONObject, so the request needs its own name.
            val request = this
            return JSONObject().apply {
                put("type", request.type)
                put("requestID", request.requestId)
                put("timestamp", request.timestamp)
                put("trip", request.trip.toFeatureCollection())
                // When tripID is null, the key is left out rather than written as null.
                request.tripID?.let {
                    put("tripID", it)
                }
                put("vehicleInfo", with(VehicleInfo) { request.vehicleInfo.toJSONObject() })
            }
        }
    }
}
