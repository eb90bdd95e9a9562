package app.topnotification

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits three seconds, then raises DashWarningsActive, which is outranked only by norsavex.
 */
class LocationUpdateCoroutine(private val manager: TopNotificationManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = 3.toDuration(DurationUnit.SECONDS)
        delay(duration)
        manager.warningsOnDashFlow.value = true
    }
}
