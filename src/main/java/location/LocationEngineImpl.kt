/*
 * Adapts the app's real-time location stream to MapLibre's LocationEngine. requestLocationUpdates
 * subscribes one LocationResultRelay per callback and keeps the subscription in both the
 * dispatcher and the callbacks map, so removeLocationUpdates can later unsubscribe it by callback.
 * The relay writes speed and bearing back into this engine and posts each result through
 * mainHandler. getLastLocation answers once from LocationCache without subscribing.
 */
package location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.os.Handler
import android.os.Looper
import app.config2.LocationCache
import app.eventbus.EventBusLifecycleOwner
import app.eventbus.SubscriptionManager
import app.location2.LocationStates
import app.log2.AppLog
import org.maplibre.android.location.engine.LocationEngine
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import java.util.HashMap

class LocationEngineImpl(int: Int) : LocationEngine
{
    val dispatcher = SubscriptionManager()
    // Keyed by the MapLibre callback. The value is the subscription that
    // realTimeLocation.subscribe returned for it.
    val callbacks = HashMap<LocationEngineCallback<LocationEngineResult>, EventBusLifecycleOwner>()
    val mainHandler = Handler(Looper.getMainLooper())

    // The last bearing seen while moving. LocationResultRelay puts it into fixes that report zero
    // speed.
    var bearing: Float = 0f
    var speed: Float = 0f

    override fun removeLocationUpdates(callback: LocationEngineCallback<LocationEngineResult>)
    {
        // For an unregistered callback this is null, so nothing is unsubscribed and the remove
        // below changes nothing.
        val speed = callbacks[callback]
        speed?.unsubscribe()

        callbacks.remove(callback)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(request: LocationEngineRequest, callback: LocationEngineCallback<LocationEngineResult>, looper: Looper?)
    {
        // Requests are pretty much ignored at the moment.
        // We will simply use the default settings.
        val subscribe = LocationStates.realTimeLocation.subscribe(LocationResultRelay(this, callback))

        dispatcher.add(subscribe)
        callbacks[callback] = subscribe
    }

    override fun requestLocationUpdates(request: LocationEngineRequest, intent: PendingIntent?)
    {
        AppLog.logError("Requested...")
    }

    override fun removeLocationUpdates(intent: PendingIntent?)
    {
        AppLog.logError("Removed...")
    }

    override fun getLastLocation(callback: LocationEngineCallback<LocationEngineResult>)
    {
        val lastLocation = LocationCache.lastLocation
        if (lastLocation != null)
            // With no cached location the callback is never invoked, with neither success nor
            // failure.
            callback.onSuccess(LocationEngineResult.create(lastLocation))
    }
}
