package settings

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.core.coroutines.LocationUtils
import map.MapScreen

// Kind 0 stores a measured size; any other kind handles a location update for the map.
class LocationOrSizeCallback(
    val target: Any,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            // Both branches cast without checks. A target or value of the wrong type for the kind
            // throws ClassCastException.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<IntSize>
                androidx.core.view.c0_2.b(value as IntSize, state)
            }
            else -> {
                val screen = target as MapScreen
                val location = value as Location
                val controller = screen.mapController
                // Leave the waiting state once the device moves fast enough.
                if (controller.awaitingMovement && LocationUtils.speed(location) >= 10.0f) {
                    val movingController = screen.mapController
                    // The flag is cleared before notifying. Later fast updates then skip this
                    // branch until awaitingMovement is set again.
                    movingController.awaitingMovement = false
                    movingController.onMovementDetected()
                }
            }
        }
    }
}
