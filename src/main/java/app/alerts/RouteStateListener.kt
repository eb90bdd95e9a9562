/*
 * Asks the overlay to update whenever a route event arrives with routeState equal to 3.
 */
package app.alerts

import nl.talririx.fmcore.models.eventbuses.RouteEvent

class RouteStateListener(val overlay: BaseReportMapOverlay<*>) : (RouteEvent) -> Unit {
    override fun invoke(item: RouteEvent) {
        if (item.routeState == 3) {
            overlay.requestUpdate()
        }
    }
}
