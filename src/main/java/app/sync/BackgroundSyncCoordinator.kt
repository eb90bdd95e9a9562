/*
 * Answers trip updates by syncing odometer values between the remote and local stores, and loads
 * or saves a single value. Syncing and loading move onto the IO dispatcher. saveOdometerValue adds
 * no dispatcher switch of its own, so it runs in the caller's context.
 */
package app.sync

import androidx.compose.runtime.internal.StabilityInferred
import app.odometer.LocalOdometerDatasource
import app.odometer.RemoteOdometerDatasource
import app.trips.TripCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class BackgroundSyncCoordinator @Inject constructor(
    val remoteStore: RemoteOdometerDatasource,
    val localStore: LocalOdometerDatasource,
) : TripCallback {

    /**
     * The sync's own value never reaches the caller.
     */
    override suspend fun onTripUpdate(endOdometerUpdate: Boolean) {
        withContext(Dispatchers.IO) { syncOdometerValuesCoroutine(endOdometerUpdate) }
    }

    /**
     * The read moves off the caller's thread, so a caller on the main thread suspends while it
     * runs.
     */
    suspend fun loadData(): Double = withContext(Dispatchers.IO) { getOdometerValueCoroutine() }

    /** Stores a new odometer value, remotely and locally. */
    suspend fun saveOdometerValue(odometerValue: Double): Boolean = saveOdometerValueCoroutine(odometerValue)
}
