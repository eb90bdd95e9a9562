/*
 * Models a named roadside point (road, country code, coordinates, heading) and derives a
 * five-character geohash plus a two-point check path from it. Both are built from the latitude and
 * longitude passed in. The path is built only on first read.
 */
package nl.talririx.fmcore.data.model.tol

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil.computeOffset as destinationPoint
import nl.talririx.fmcore.data.model.geohash.GeoHash

data class NorsavexGeoLocation(
    val name: String,
    val road: String,
    val country: Int = 0,
    val latitude: Double,
    val longitude: Double,
    val bearing: Int,
    val geoHash: GeoHash = GeoHash.withCharacterPrecision(
        latitude,
        longitude,
        5
    ),
) {
    /**
     * Built once and then cached per instance. Each `copy()` gets its own delegate, so it builds
     * its own path.
     */
    val checkGpsPath: List<LatLng> by lazy { buildCheckGpsPath(this) }

    companion object {
        // Path from this location to a point 150 ahead along its bearing
        private fun buildCheckGpsPath(norsavexGeoLocation: NorsavexGeoLocation): List<LatLng> {
            val startLatLng = LatLng(norsavexGeoLocation.latitude, norsavexGeoLocation.longitude)
            return listOf(
                startLatLng,
                destinationPoint(
                    startLatLng,
                    150.0,
                    norsavexGeoLocation.bearing.toDouble(),
                )
            )
        }
    }
}
