/*
 * Composable overlay that slides a traffic-sign pin in and out vertically. It collects the
 * notification service's lane-closed flow and the cached location flow as lifecycle-aware state,
 * both starting at null. The pin shows only while a lane-closed value is present, and
 * TrafficSignPinContent receives both values and the fragment.
 */
package map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.map.MapFragment
import app.notification4.AppNotificationService
import app.config2.LocationCache

@Composable
fun MapFragment.TrafficSignOverlayContent() {
    val context = LocalContext.current
    val appNotificationService = AppNotificationService.getInstance(context)

    val reportState by appNotificationService.laneClosedFlow.collectAsStateWithLifecycle(null)
    val locationState by LocationCache.locationFlow.collectAsStateWithLifecycle(null)

    AnimatedVisibility(
        visible = reportState != null,
        enter = slideInVertically(),
        exit = slideOutVertically()
    ) {
        TrafficSignPinContent(reportState, locationState, this@TrafficSignOverlayContent)
    }
}
