/*
 * Tracks the distance to the most recent traffic sign report and publishes it only while the user
 * is getting closer. Otherwise it publishes null, and each call stores the new distance for the
 * next comparison.
 */
package map

import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport
import app.core.coroutines.LocationUtils

internal fun TrafficSignDistanceUpdater(
    trafficSignReport: MutableState<TrafficSignReport?>,
    mostRecentTrafficSignReport: State<TrafficSignReport?>,
    latestTrafficSignDistance: MutableState<Float?>,
    currentLocation: State<Location?>,
    trafficSignDistanceState: MutableState<Float?>,
) {
    // A switch to a different report clears the old distance, so the first reading for the new
    // sign is always shown.
    if(trafficSignReport.value != null && trafficSignReport.value != mostRecentTrafficSignReport.value) {
        latestTrafficSignDistance.value = null
    }

    trafficSignReport.value = mostRecentTrafficSignReport.value

    (
        currentLocation.value?.let { LocationUtils.distanceMeters(it, mostRecentTrafficSignReport.value?.location) } ?: 0f
    ).let { latestDistance ->
        (
            latestTrafficSignDistance.value.let { // = the previously known distance
                // Example: previous 120 and now 100 gives 100; previous 100 and now 110 or 100
                // gives null.
                if(it != null && latestDistance < it) latestDistance else if(it == null) latestDistance else null
            }
        ).let {
            // it != null only when there is no previous distance or when the distance became smaller
            trafficSignDistanceState.value = it
            // Stored even when nothing is shown, so the next call compares against this reading.
            latestTrafficSignDistance.value = latestDistance
        }
    }
}
