/*
 * Stores each received road polyline as the current roadLookAheadPolyline value.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.service.lookahead.model.LookAheadPolyline

internal suspend fun EventsAheadService.onRoadPolylineUpdate(polyline: LookAheadPolyline) {
    roadLookAheadPolyline.value = polyline
}
