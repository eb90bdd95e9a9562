package nl.talririx.fmcore.service.lookahead

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.location3.GeoUtils
import kotlin.math.roundToInt

/**
 * Distance is measured along the polyline between both locations; the result is a multiple of 25.
 */
internal fun roundedDistanceBetweenLocations(userLocation: Location, location: Location, polyline: List<LatLng>): Int {
    return GeoUtils.distanceAlongPolyline(userLocation, location, polyline)
        .let {
            // we update in multiples of 25 meters, by rounding the output of this function.
            (it / 25).roundToInt() * 25
        }
}
