/*
 * A callback that replaces owner.waypoints with the coordinates of the route waypoints in p1 that
 * are not pass-through, keeping their order.
 */
package app.navigation

import nl.talririx.fmcore.models.data.routes.RouteWayPoint

class ActiveWayPointsCollector(private val owner: BaseNavigationManager) :
    Function2<Any?, Any?, Any?> {

    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        // Each call assigns a fresh mutable list, so the list held before is not modified.
        owner.waypoints =
            (p1 as List<RouteWayPoint?>)
                .filter {
                    !it!!.passThrough
                }
                .map {
                    it!!.latLng
                }
                .toMutableList()

        return Unit
    }
}
