/*
 * Handles one location fix by passing it to the trip continuation through runAsync with the IO
 * dispatcher, then removing the stored event-bus subscription from the service if one is set.
 */
package app.talnelio

import android.location.Location
import app.eventbus.EventBusLifecycleOwner
import app.core.coroutines.runAsync
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import talnelio.TalneLioService

class LocationUpdateHandler(
    private val subscriptionHolder: Ref.ObjectRef<EventBusLifecycleOwner?>,
    private val locationListener: InitializeTripContinuation,
    private val subscriptionManager: TalneLioService,
) : (Location) -> Unit {
    override fun invoke(currentLocation: Location) {
        runAsync(Dispatchers.IO) {
            locationListener.processLocation(currentLocation)
        }
        // An empty holder removes nothing, and the holder is not cleared after removal.
        subscriptionHolder.element?.let {
            subscriptionManager.removeSubscription(
                it,
            )
        }
    }
}
