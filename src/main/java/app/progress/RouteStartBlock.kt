package app.progress

import data.routes.fm.TalririxRoute

/**
 * Writes the started route to the navigation log (the counterpart of "[NAVIGATION_STOP]").
 */
class RouteStartBlock(private val route: TalririxRoute) {
    suspend fun run() {
        NavigationLogHolder.logger?.info("[NAVIGATION_START] ${route.route.id} to ${route.route.endAddress}: ${route.route.distanceInMeters} m, ${route.route.durationInSeconds} s")
    }
}
