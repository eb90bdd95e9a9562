/*
 * Shows at most one full-screen overlay dialog on the main screen, chosen from three visibility
 * states, and wires each dialog's callbacks to activity methods. Content reads each State's value
 * while composing, so a change to any of them recomposes and switches the overlay. Each overlay is
 * a scrim Box that covers the screen and sends taps on the scrim to an activity method.
 */
package app.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import theme3.FMXTheme
import nl.talririx.fmx.activities.main.MainActivity

class MainContentBuilder(
    private val activity: MainActivity,
    private val testMeisterVisible: State<Boolean>,
    private val composeView: ComposeView,
    private val readyVisible: State<Boolean>,
    private val dialogVisible: State<Boolean>,
)
{
    @Composable
    fun Content()
    {
        // The branches are checked in order: testMeisterVisible takes priority over readyVisible,
        // which takes priority over dialogVisible. If all three are false, nothing is drawn.
        if (testMeisterVisible.value)
        {
            // Full-screen scrim that swallows taps behind the dialog
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FMXTheme.colors.background.overlay.scrim)
                    .clickable(onClick = remember(activity) { activity::onTestCompleted }),
            ) {
                // Each callback is remembered, keyed on the activity (and on the compose view
                // where it is captured). The same function object is then reused across
                // recompositions until those keys change.
                UserLoggedOutDialog(
                    onDismiss = remember(activity) { activity::showTestRegionDialog },
                    onSelectDevice = remember(activity) { activity::selectVehicle },
                    onHelpTapLogin = remember(activity, composeView) { { activity.vehicleHelpCaption(composeView) } },
                )
            }
        }
        else if (readyVisible.value)
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FMXTheme.colors.background.overlay.scrim)
                    .clickable(onClick = remember(activity) { activity::stopReadyForTakeOff }),
            ) {
                // Tapping the scrim and tapping the dialog's primary action both end the ready
                // overlay through the same activity method.
                TrafficCamDialog(onPrimaryTap = remember(activity) { activity::stopReadyForTakeOff })
            }
        }
        else if (dialogVisible.value)
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(FMXTheme.colors.background.overlay.scrim)
                    .clickable(onClick = remember(activity) { activity::onAlertDialogClicked }),
            ) {
                AttributionDialog(onCloseClicked = remember(activity) { activity::onAlertDialogClicked },)
            }
        }
    }
}
