/*
 * One function object serves four callbacks chosen by kind, and each branch casts target and
 * param1 to the types it expects. Parking updates sync the overlay's active session and selection.
 * A Boolean can open the payment-method screen. Locations feed a SpeedCamTask, and any other kind
 * unboxes a Long for a wrapped function.
 */
package app.parking

import android.location.Location
import androidx.navigation.NavHostController
import app.core.coroutines.launchOn
import app.core.coroutines.navigateSafelyToRoute
import app.distance.SpeedCamTask
import kotlinx.coroutines.Dispatchers
import nl.talririx.parking.domain.bus.Parking4411Update
import nl.talririx.parking.domain.navigation.ParkingSubDestinations

internal class ParkingCallback(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param1: Any?): Any {
        when (kind) {
            0 -> {
                val s1 = target as ParkingPinOverlay
                val update = param1 as Parking4411Update
                val activeSession = update.activeParkingSession
                // Only a changed session touches the selection, so repeated identical updates
                // leave it as it is.
                if (s1.activeSession != activeSession) {
                    s1.activeSession = activeSession
                    if (activeSession == null) {
                        s1.selectLocation(null)
                    } else {
                        // The lookup runs in the background, so the selection may change after
                        // this callback has returned.
                        launchOn(Dispatchers.Default) {
                            SetSelectedLocationFromSessionJob(s1, activeSession).invoke()
                        }
                    }
                }

                // On the first update, updateSelectedPin uses the selection as it stands now,
                // possibly before the job above has selected anything.
                if (!s1.isReady) {
                    s1.isReady = true
                    s1.updateSelectedPin(s1.selectedLocation)
                }
                s1.isFirstCameraUpdate = false
                return Unit
            }

            1 -> {
                val nav = target as NavHostController
                val shouldHide = param1 as Boolean
                if (shouldHide) {
                    nav.navigateSafelyToRoute(ParkingSubDestinations.ActivateSelectedPaymentMethod, null)
                }
                return Unit
            }

            2 -> {
                val task = target as SpeedCamTask
                val location = param1 as Location
                launchOn(Dispatchers.Default) {
                    SpeedCamTask.SpeedCamLocationCoroutine(task, location).invoke()
                }
                return Unit
            }

            else -> {
                val callback = target as Function1<Long, Any?>
                // A null value throws at the !! below.
                val value = param1 as Long?
                callback.invoke(value!!)
                return Unit
            }
        }
    }
}
