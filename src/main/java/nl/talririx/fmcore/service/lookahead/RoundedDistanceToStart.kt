package nl.talririx.fmcore.service.lookahead

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import kotlin.math.roundToInt

/**
 * Distance is measured along the polyline to the report; the result is a multiple of 25.
 */
internal fun roundedDistanceToStart(userLocation: Location, reportLocation: Location, polyline: List<LatLng>): Int {
    // we update in multiples of 25 meters, by rounding the output of this function.
    val cleanedDistance = GeoUtils.distanceAlongPolyline(userLocation, reportLocation, polyline).let {
        (it / 25).roundToInt() * 25
    }
    return cleanedDistance
}
