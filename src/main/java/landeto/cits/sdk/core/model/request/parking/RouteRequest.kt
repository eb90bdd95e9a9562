package landeto.cits.sdk.core.model.request.parking

import android.location.Location
import landeto.cits.sdk.core.extensions.toGeoJson
import org.json.JSONObject

/**
 * Asks the back end for a route between two locations for a vehicle type, with shared cars,
 * shared bikes or charging points along it as asked.
 */
object RouteRequest {
    const val TYPE = "RouteRequest"

    fun generateRouteRequestStr(
        startLocation: Location,
        endLocation: Location,
        requestId: String,
        freeCars: Boolean,
        freeMobikes: Boolean,
        chargeCars: Boolean,
        vehicleType: String
    ): String = JSONObject().apply {
        put("type", TYPE)
        put("requestID", requestId)
        put("start", startLocation.toGeoJson())
        put("end", endLocation.toGeoJson())
        put("freeCars", freeCars)
        put("freeMobikes", freeMobikes)
        put("chargeCars", chargeCars)
        put("vehicleType", vehicleType)
    }.toString()
}
