/*
 * Picks by kind between a Dp handler, a text-layout handler, and a step that adds the time driven
 * since the last recorded moment to a trip's session length.
 */
package androidx.compose.animation.core

import android.os.SystemClock
import androidx.compose.material3.l
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import java.util.concurrent.TimeUnit
import nl.talririx.fmcore.models.data.tripdata.TripData
import tripstats.TripStatisticsManager

class TripSessionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> b(arg as Dp)
            1 -> l(arg as TextLayoutResult)
            else -> { val tripData = arg as TripData
            // A stored time of 0 means nothing is pending, so no time is added.
            if (TripStatisticsManager.lastDrivenUpdateTime > 0L) {
                val currentTime = SystemClock.elapsedRealtime()
                // Only a later clock reading adds time, truncated to whole seconds; 2500 ms of
                // elapsed time adds 2 seconds. elapsedRealtime counts from boot, so device sleep
                // does not stop it.
                if (currentTime > TripStatisticsManager.lastDrivenUpdateTime) {
                    tripData.setSessionTimeInSeconds(tripData.getSessionTimeInSeconds() + TimeUnit.MILLISECONDS.toSeconds(currentTime - TripStatisticsManager.lastDrivenUpdateTime))
                }
            }
            // Cleared on every call, even when nothing was added, so the same interval cannot be
            // counted twice.
            TripStatisticsManager.lastDrivenUpdateTime = 0L
                Unit
            }
        }
}
