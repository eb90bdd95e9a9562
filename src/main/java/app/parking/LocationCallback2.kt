/*
 * One function object whose kind picks the job: kind 0 handles a load failure on a
 * ParkingPinOverlay, and any other kind forwards a location to a TrafficJamTask.
 */
package app.parking

import android.location.Location
import app.core.coroutines.launchOn
import app.distance.TrafficJamTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

class LocationCallback2(private val target: Any, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(param1: Any?): Any {
        when (kind) {
            0 -> {
                val s1 = target as ParkingPinOverlay
                // param1 must be a Throwable; a null or any other type fails the cast before the
                // scope is cancelled.
                val throwable = param1 as Throwable
                s1.startScope.coroutineContext.cancelChildren()
                s1.overlayListener.onLoadFailed()
                return Unit
            }

            else -> {
                val task = target as TrafficJamTask
                val location = param1 as Location

                // The handler runs on Default, so this callback returns at once.
                launchOn(Dispatchers.Default) {
                    TrafficJamTask.LocationUpdateHandler(task, location).invoke()
                }

                return Unit
            }
        }
    }
}
