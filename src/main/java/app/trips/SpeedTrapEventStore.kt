package app.trips

import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.data.model.request.SpeedTrapEventRequest

/**
 * Reading pending events is synchronous, while sending an event suspends.
 */
interface SpeedTrapEventStore {
    fun getPendingEvents(): MutableList<SpeedTrapEventRequest>

    suspend fun sendSpeedTrapEvent(request: SpeedTrapEventRequest, isRetry: Boolean): ResultWrapper<Void>
}
