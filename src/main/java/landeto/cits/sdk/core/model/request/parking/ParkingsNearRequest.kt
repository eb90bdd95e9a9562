package landeto.cits.sdk.core.model.request.parking

import android.location.Location
import landeto.cits.sdk.core.extensions.toGeoJson
import org.json.JSONObject

/**
 * Asks the back end for the parkings near a location, optionally only free ones or ones with
 * charging points; the answer (ParkingsNearEvent) carries requestID.
 */
object ParkingsNearRequest {
    const val TYPE = "ParkingsNearRequest"

    fun generateParkingsNearRequestStr(
        location: Location,
        requestId: String,
        freeParkings: Boolean,
        chargingParkings: Boolean
    ): String = JSONObject().apply {
        put("type", TYPE)
        put("requestID", requestId)
        put("location", location.toGeoJson())
        put("freeParkings", freeParkings)
        put("chargingParkings", chargingParkings)
    }.toString()
}
