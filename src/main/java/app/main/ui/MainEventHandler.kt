/*
 * Dispatches one-argument callbacks by an integer type code that is fixed at construction. Code 0
 * posts a measured IntSize height into the main view model. Code 1 updates a CarMapScreen route
 * overlay from a RouteEvent. Any other code pushes a parking update into a SmileyViewModel. Both
 * target and p are cast without checks, so each code must be paired with a matching target and
 * payload type.
 */
package app.main.ui

import androidx.compose.ui.unit.IntSize
import app.car.screens.CarMapScreen
import app.car.screens.ClearNotificationRunnable
import smiley.SmileyViewModel
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.parking.domain.bus.Parking4411Update
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute

/**
 * A target or payload that does not match type throws ClassCastException inside invoke.
 */
class MainEventHandler(private val target: Any, private val type: Int): Function1<@ParameterName(name = "p") Any?, Unit> {
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                // postValue is used so the height can be delivered from any thread, and LiveData
                // applies it on the main thread.
                p as IntSize
                (target as MainActivity).getMainViewModel().contentHeight.postValue(p.height) // target is MainActivity
            }
            1 -> {
                val callbacks =
                    target as CarMapScreen
                val mapRenderer = callbacks.mapRenderer

                // For states 3, 4 and 5, any drawn route is removed before the current one is
                // added, so only one route shows. If the native route is not a DirectionsRoute,
                // the map is only invalidated.
                when ((p as RouteEvent).routeState) {
                    3,
                    4,
                    5 -> {
                        val nativeRoute = callbacks.currentRoute()?.route?.nativeRoute
                        if (nativeRoute is DirectionsRoute) {
                            mapRenderer.cameraPosition?.removeRoute()
                            mapRenderer.cameraPosition?.addRoute(nativeRoute)
                            callbacks.destinationText = callbacks.currentRoute()?.route?.endAddress
                        }
                        callbacks.invalidate()
                    }
                    // States 1 and 8 clear the drawn route without adding another.
                    1,
                    8 -> {
                        mapRenderer.cameraPosition?.removeRoute()
                        callbacks.invalidate()
                    }
                    // State 7 sets destinationReached, schedules ClearNotificationRunnable on the
                    // main handler after 10000 ms (10 seconds) and removes the route.
                    7 -> {
                        callbacks.destinationReached = true
                        callbacks.invalidate()
                        callbacks.mainHandler.postDelayed(
                            ClearNotificationRunnable(callbacks),
                            10000
                        )
                        mapRenderer.cameraPosition?.removeRoute()
                        callbacks.invalidate()
                    }

                    else -> {
                        callbacks.invalidate()
                    }
                }
            }
            else -> {
                // This branch handles every type code other than 0 and 1.
                val smileyViewModel = target as SmileyViewModel
                smileyViewModel.parkingUpdate = p as Parking4411Update
                smileyViewModel.refresh()
            }
        }
    }
}
