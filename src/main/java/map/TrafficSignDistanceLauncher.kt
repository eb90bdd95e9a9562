/*
 * Runs TrafficSignDistanceUpdater on the Default dispatcher, so the distance work happens off the
 * caller's thread. The caller's suspension lasts until the update has written the shown report,
 * last distance and displayed distance states.
 */
package map

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport

private suspend fun TrafficSignDistanceLauncher(
    trafficSignReport: MutableState<TrafficSignReport?>,
    mostRecentTrafficSignReport: State<TrafficSignReport?>,
    latestTrafficSignDistance: MutableState<Float?>,
    currentLocation: State<Location?>,
    trafficSignDistanceState: MutableState<Float?>,
) = withContext(Dispatchers.Default) {
    // The states are passed through unchanged, so writes land in the caller's states.
    TrafficSignDistanceUpdater(
        trafficSignReport,
        mostRecentTrafficSignReport,
        latestTrafficSignDistance,
        currentLocation,
        trafficSignDistanceState,
    )
}
