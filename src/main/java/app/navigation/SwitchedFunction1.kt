/*
 * Bundles three one-argument callbacks into one Function1 and picks one by _disposer: 0 queues a
 * location on a navigation manager, 1 checks whether a vehicle's plate text is in a saved list,
 * and any other value forwards a device button event. _save holds the object that each branch
 * casts to, so it must match the branch, or the cast throws.
 */
package app.navigation

import android.location.Location
import app.dot.onboarding.ActivateDeviceDirections
import app.vehicles.VehicleLookup.VehicleResult
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent

class SwitchedFunction1(
    private val _save: Any,
    private val _disposer: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p0: Any?): Any? {
        when (_disposer) {
            0 -> {
                val savedManager = _save as BaseNavigationManager
                val location = p0 as Location

                // The location is queued only while a route is set; otherwise it is
                // dropped.
                if (
                    savedManager.getCurrentRoute() != null
                ) {
                    savedManager.pendingRoutes.add(location)
                }

                return Unit
            }

            1 -> {
                val vehicleResult = _save as MutableList<Any?>
                val result = p0 as VehicleResult

                // This branch returns a Boolean rather than Unit; contains compares plateText with
                // each element using equals.
                return vehicleResult.contains(result.plateText)
            }

            else -> {
                val payload = _save as ActivateDeviceDirections
                val event = p0 as TalririxDeviceButtonEvent

                payload.invoke(
                    event
                )

                return Unit
            }
        }
    }
}
