/*
 * Removes each tracked id from the overlay, drops matching results, refreshes, then empties
 * pinIds.
 */
package route.reports

suspend fun ClearMarkersCoroutine(m: ReportsOnRouteManager) {
    val pinIds = m.pinIds
    pinIds.forEach { m.simpleOverlay?.removeMarker(it) }
    m.simpleOverlay?.let { overlay ->
        synchronized(overlay.results) { overlay.results.removeAll { it.id in pinIds } }
        overlay.refresh()
    }
    pinIds.clear()
}
