package location

import android.location.Location
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineResult

/**
 * Receives real-time location updates and forwards them to a MapLibre [LocationEngineCallback] on the main thread.
 * While the speed is zero, the last known bearing is kept.
 */
class LocationResultRelay(
    private val engine: LocationEngineImpl,
    private val callback: LocationEngineCallback<LocationEngineResult>
): ((Location) -> Unit)
{
    override fun invoke(location: Location)
    {
        engine.speed = location.speed

        // A zero-speed fix takes the last bearing seen while moving, and only moving fixes update
        // it, so the heading holds while stopped.
        if (engine.speed == 0f)
            location.bearing = engine.bearing

        if (engine.speed != 0f)
            engine.bearing = location.bearing

        // Always posted on the main looper, whichever thread delivers the location.
        engine.mainHandler.post { callback.onSuccess( LocationEngineResult.create(location)) }
    }
}
