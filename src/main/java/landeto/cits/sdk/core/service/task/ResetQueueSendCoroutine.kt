/*
 * Polls every 3 s, and when the socket is ready and fixes are queued, drains the queue and logs
 * the result. It then calls resetQueueCheckJob, which cancels this loop and restarts it after 30
 * s.
 */
package landeto.cits.sdk.core.service.task

import landeto.cits.sdk.core.interfaces.CITSLogger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun GPSTask.ResetQueueSendCoroutine() {
    while (true) {
        if (webSocketManager.readyToSend && locationQueue.isNotEmpty()) {
            val occupied = locationQueue.size

            val sentAll = sendAllLocationsFromQueue()

            CITSLogger.logInfo(
                TAG, "Sent $occupied locations from the queue successfully: $sentAll"
            )

            resetQueueCheckJob()
        }
        delay(RETRY_PERIOD_SECONDS)
    }
}

private val RETRY_PERIOD_SECONDS = 3.seconds
