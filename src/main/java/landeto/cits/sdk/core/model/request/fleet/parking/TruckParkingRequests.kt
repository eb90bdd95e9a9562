/*
 * Builds truck parking requests with literal type codes: 1 searches around a location and 2
 * fetches one parking by id.
 */
package landeto.cits.sdk.core.model.request.fleet.parking

import android.location.Location

import org.json.JSONObject

object TruckParkingRequests {

    fun parkingsInRangeRequest(
        location: Location,
        range: Int
    ) = JSONObject().apply {
        put("type", 1)
        // Only latitude and longitude are copied, so other Location fields are not sent.
        put("location", JSONObject().apply {
            put("lat", location.latitude)
            put("lng", location.longitude)
        })
        // The range is forwarded as given, with no conversion or bounds check.
        put("range", range)
    }

    fun parkingByIdRequest(
        parkingId: String,
        compressed: Boolean
    ) = JSONObject().apply {
        put("type", 2)
        put("compressed", compressed)
        put("parkingId", parkingId)
    }
}
