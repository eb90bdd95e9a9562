/*
 * Renders a traffic sign alert whose figure is the distance travelled since the current report
 * first appeared. The effect reruns whenever the location or the report changes. A new report
 * resets the start point to the current location, and the distance is then measured from that
 * start.
 */
package map

import ui.compose.MapTrafficSignAlert
import android.location.Location
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.progress.DistanceFormatter.formatDistance
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport

class TrafficSignPinContent(
    private val reportState: State<TrafficSignReport?>,
    private val locationState: State<Location?>,
    private val fragment: MapFragment
) {

    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {

        val shownReport = remember { mutableStateOf<TrafficSignReport?>(null) }
        val startLocation = remember { mutableStateOf<Location?>(null) }
        val distance = remember { mutableStateOf<Float?>(null) }

        val location = locationState.value
        val trafficSignReport = reportState.value

        LaunchedEffect(location, trafficSignReport) {
            val report = reportState.value
            val current = locationState.value
            // Example: a report appears at point A and the user then moves 120 m, so distance
            // becomes 120 m; a different report resets the start, giving 0.
            if (report != shownReport.value) {
                shownReport.value = report
                startLocation.value = current
            }
            val start = startLocation.value
            distance.value = if (start != null && current != null) start.distanceTo(current) else null
        }

        fragment.apply {

            MapTrafficSignAlert(icon = trafficSignReport?.iconSource?.drawableRes,
                speedLimit = formatDistance(context, 124, distance.value ?: 0f))

        }
    }

}
