package app.navigation

import app.progress.NavigationLogHolder
import data.routes.fm.TalririxRoute

/**
 * Records a faster route found while navigating; the route itself goes out on the alternative-route bus.
 */
object AlternativeRouteNotifier {
    fun notifyFasterRoute(route: TalririxRoute) {
        NavigationLogHolder.logger?.info("[AlternativeRoute] Faster route ${route.route.id} found (${route.route.durationInSeconds} s)")
    }
}
