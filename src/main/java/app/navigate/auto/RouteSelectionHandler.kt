/*
 * Applies the chosen route to the navigation route request manager, then runs the caller's
 * callback, so completion actions only start after the route is set.
 */
package app.navigate.auto

import app.maplibre.navigation.NavigationRouteRequestManager
import data.routes.fm.TalririxRoute

class RouteSelectionHandler(
    private val useCase: StartNavigationAutomaticallyUseCase,
    private val onComplete: () -> Unit,
) : (TalririxRoute) -> Unit {
    override fun invoke(route : TalririxRoute) {
        NavigationRouteRequestManager.FACTORY.getInstance(useCase.context).updateRoute(route, false)
        onComplete()
    }
}
