/*
 * Waits 0.1 s, launches a job on the main dispatcher that animates the fragment's camera over the
 * targets at the given zoom, then waits another 0.1 s before returning.
 */
package map

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.talririx.fmcore.models.data.Target

internal suspend fun MapFragment.animateCameraToTargets(context: Context, zoom: Double, targets: List<Target>) {
    delay(0.1.toDuration(DurationUnit.SECONDS))

    launchInScope(context = Dispatchers.Main) {
        animateMapCameraCoroutine(
            targets = targets.toTypedArray(),
            context = context,
            zoom = zoom.toFloat(),
        )
    }

    delay(0.1.toDuration(DurationUnit.SECONDS))
}
