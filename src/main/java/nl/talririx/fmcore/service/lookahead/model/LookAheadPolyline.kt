/*
 * Pairs a polyline's points with a set of geohashes; EMPTY holds neither points nor geohashes.
 */
package nl.talririx.fmcore.service.lookahead.model

import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.geohash.GeoHash

data class LookAheadPolyline(
    val polyline: List<LatLng>,
    val geoHashes: Set<GeoHash>,
) {
    companion object {
        val EMPTY = LookAheadPolyline(emptyList(), emptySet())
    }
}
