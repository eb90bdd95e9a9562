/*
 * Each new look-ahead polyline triggers a geohash area refresh through updateGeoHashArea.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline

internal suspend fun EventsAheadService.onPolylineGeoHashUpdate(polyline: LookAheadPolyline) {
    updateGeoHashArea()
}
