/*
 * Refreshes report location metadata on each location fix, and sometimes the geohash area.
 */
package nl.talririx.fmcore.service.lookahead

import android.location.Location
import app.location3.GeoUtils

internal suspend fun EventsAheadService.onStartLocationUpdate(location: Location) {
    updateReportLocationMetaData()
    val lastBearing = geoHashBearing
    // Requires no look-ahead polyline, a known bearing, and a turn of at least 45 degrees.
    if (lookAheadPolyline.value.polyline.isEmpty() && lastBearing != null &&
        GeoUtils.angleDifference(location.bearing, lastBearing) >= 45f) {
        updateGeoHashArea()
    }
}
