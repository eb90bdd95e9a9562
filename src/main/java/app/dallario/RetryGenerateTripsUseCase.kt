/*
 * Bundles the trip repository, speed trap event store and dispatcher for the retry coroutines,
 * plus the channel that reports each run's outcome.
 */
package app.dallario

import app.torvivia.TripRepository
import app.trips.SpeedTrapEventStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class RetryGenerateTripsUseCase @Inject constructor(
    val tripApi: TripRepository,
    val speedTrapEventRepository: SpeedTrapEventStore,
    val dispatcher: CoroutineDispatcher
) {
    val retryChannel = Channel<Boolean>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each value to only one collector, even if several collect.
     */
    val retryResults: Flow<Boolean> = retryChannel.receiveAsFlow()
}
