/*
 * Recomputes the card on a background coroutine for each non-null location update; null locations
 * are ignored.
 */
package app.car.alerts

import android.location.Location
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers

fun CarReportOverlay.onLocationChanged(location: Location?) {
    if (location != null) {
        launchInScope(Dispatchers.Default) {
            updateLocationReport()
        }
    }
}
