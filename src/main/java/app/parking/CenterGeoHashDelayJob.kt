/*
 * Asks the overlay to refresh after a fixed 400 ms delay and does nothing else.
 */
package app.parking

import kotlin.time.Duration.Companion.milliseconds

internal class CenterGeoHashDelayJob(private val overlay: ParkingPinOverlay) {

    suspend operator fun invoke() {

        val refreshDelay = 400.milliseconds

        overlay.refreshAfterDelay(refreshDelay)
    }

}
