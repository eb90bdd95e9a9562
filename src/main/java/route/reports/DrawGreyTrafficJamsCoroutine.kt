/*
 * Removes grey-overlay areas whose ids appear in greyPinIds, refreshes the overlay, then empties
 * that list.
 */
package route.reports

suspend fun DrawGreyTrafficJamsCoroutine(m: ReportsOnRouteManager) {
    val greyPinIds = m.greyPinIds
    m.simpleGreyOverlay?.let { overlay ->
        val markers = overlay.areas
        synchronized(markers) { markers.removeAll { it.id in greyPinIds } }
        overlay.refresh()
    }
    greyPinIds.clear()
}
