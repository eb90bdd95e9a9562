package route.reports

import app.parking.ui.ParkingCallbacks

suspend fun ClearMarkersCoroutine(m: ReportsOnRouteManager) {
    val pinIds = m.pinIds
    m.simpleOverlay?.removeMarkers(pinIds)
    m.simpleOverlay?.let { overlay ->
        overlay.polylines.removeAll(ParkingCallbacks(pinIds, 2))
        overlay.refresh()
    }
    // Cleared last, because both removals above read pinIds.
    pinIds.clear()
}
