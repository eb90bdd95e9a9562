/*
 * Serves as a location callback: each fix launches a coroutine on Dispatchers.Default that calls
 * updateTracesOnMap, without using the location itself.
 */
package app.alerts

import android.location.Location
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers

class LocationUpdateListener(private val overlay: ReportTraceOverlay) : (Location) -> Unit {

    override fun invoke(location: Location) {
        launchInScope(
            coroutineContext = Dispatchers.Default
        ) {
            overlay.updateTracesOnMap()
        }
    }

}
