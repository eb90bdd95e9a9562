/*
 * Sends speed trap events to the trip history API through callWithRetry and keeps in memory every
 * request whose first send failed, exposing that same list as the pending events.
 */
package app.triphistory.speedtrap

import app.log2.AppLog
import app.network.retry.callWithRetry
import app.trips.SpeedTrapEventStore
import javax.inject.Inject
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest

class DefaultTripHistorySpeedTrapEventRepository @Inject constructor(
    private val api: FMTripHistoryApi,
) : SpeedTrapEventStore {
    private val failedEvents = mutableListOf<SpeedTrapEventRequest>()

    override suspend fun sendSpeedTrapEvent(
        request: SpeedTrapEventRequest,
        isRetry: Boolean,
    ): ResultWrapper<Void> {
        val result = callWithRetry {
            api.sendSpeedTrapEvent(request)
        }

        val message = "[TalveRa] [DefaultTalveRaSpeedTrapEventRepository] sendSpeedTrapEvent: ${result.debugMessage()}"
        AppLog.getDefaultLogger()?.info(message)
        // Remember events that failed on their first attempt
        if (!result.isSuccessful() && !isRetry) {
            failedEvents.add(request)
        } else if (result.isSuccessful() && isRetry) {
            failedEvents.remove(request)
        }
        return result
    }

    override fun getPendingEvents(): MutableList<SpeedTrapEventRequest> {
        // The live list itself is returned, so callers see later additions and removals.
        return failedEvents
    }
}
