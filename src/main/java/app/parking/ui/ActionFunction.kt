/*
 * Wraps four unrelated callbacks in one function object, chosen by the integer kind given at
 * construction: setting an activation code, running a location group-by query, switching a
 * dashboard enabled flag, and applying route changes to a map. The captured value and the argument
 * are cast to the types each kind expects, so a mismatch between kind and the passed objects
 * throws ClassCastException when the function is called.
 */
package app.parking.ui

import androidx.sqlite.SQLiteConnection
import app.feature.payment.ActivationViewModel
import dashboard.DashboardViewModel
import data.routes.fm.TalririxRoute
import map.MapFragment
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.parking.data.database.location.location.LocationDao_Impl

class ActionFunction(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val vm = captured as ActivationViewModel
            vm.setCode(arg as String)
            Unit
        }
        1 -> LocationDao_Impl.queryLocationGroupBy(captured as String, arg as SQLiteConnection)
        2 -> {
            val enabledState = (captured as DashboardViewModel).enabledState
            if (arg as Boolean) enabledState.value = true else enabledState.value = false
            Unit
        }
        else -> {
            val mapfragment = captured as MapFragment
            val route: TalririxRoute? = arg as TalririxRoute?
            if (mapfragment.getActivityViewModel().mainEvent.getValue() == MainViewModel.Event.SkipRouteUpdates) {
                // Route changes are ignored in this state
            } else if (route != null) {
                val nativeRoute = route.route.getNativeRoute()
                if (nativeRoute != null) {
                    val mapController = mapfragment.mapController
                    // The first non-null native route clears the startup flag and refreshes the
                    // camera mode once before the route is drawn; later routes skip this step.
                    if (mapController.startupPending) {
                        mapController.startupPending = false
                        mapController.updateCameraMode()
                    }
                    val mapController2 = mapfragment.mapController
                    mapController2.addRoute(nativeRoute)
                }
            } else {
                // A null route clears the drawn route, restores the camera's previous route
                // indices and then toggles the route overview.
                val mapController = mapfragment.mapController
                mapController.removeRoute()
                mapfragment.getCameraController().updateRouteIndices(mapfragment.previousRouteIndices)
                mapfragment.toggleRouteOverview()
            }
            Unit
        }
    }
}
