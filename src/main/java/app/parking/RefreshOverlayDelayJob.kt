/*
 * Waits 200 ms, then has the overlay recompute its visible features.
 */
package app.parking

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal class RefreshOverlayDelayJob(private val overlay: ParkingPinOverlay) {

    suspend operator fun invoke() {

        delay(0.2.seconds)

        overlay.updateVisibleFeatures()

    }

}
