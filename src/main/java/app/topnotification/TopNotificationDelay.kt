/*
 * Waits five seconds, then sets the manager's gpsConnectionFlow to the held GpsConnection,
 * delaying that update by the pause.
 */
package app.topnotification

import app.fuel2.GpsConnection
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private class TopNotificationDelay(
	private val manager: TopNotificationManager,
	private val value: GpsConnection,
) {

	suspend operator fun invoke() {
		kotlinx.coroutines.delay(5.toDuration(DurationUnit.SECONDS))
		manager.gpsConnectionFlow.value = value
	}
}
