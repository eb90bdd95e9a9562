package route.reports

import app.navigation.SwitchedFunction1

suspend fun DrawGreyTrafficJamsCoroutine(m: ReportsOnRouteManager) {
    val greyPinIds = m.greyPinIds
    m.simpleGreyOverlay?.let { overlay ->
        val markers = overlay.routeLines
        markers.removeAll(SwitchedFunction1(greyPinIds, 1))
        overlay.refresh()
    }
    // Cleared only after removeAll has used greyPinIds.
    greyPinIds.clear()
}
