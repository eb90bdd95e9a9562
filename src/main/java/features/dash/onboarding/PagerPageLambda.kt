/*
 * Renders one onboarding pager page by index, using callbacks and flags passed in through the
 * constructor. Page 0 is the intro with skip, next and warnings, page 1 is about background
 * location, and page 2 picks the Bluetooth device type. Page 0 reads the shared
 * permissionSheetStateResumedState as isRunning, and the same state object goes to
 * DismissFlowAction, so both work on one value.
 */
package features.dash.onboarding

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.map.overlay2.DismissFlowAction
import nl.talririx.features.talvera.model.TripHistoryDeviceType

class PagerPageLambda(
    private val featureEnabled: Boolean,
    private val onSkip: (Boolean) -> Unit,
    private val onNext: (Boolean) -> Unit,
    private val showWarnings: Boolean,
    private val showTalveRa: Boolean,
    private val showBackgroundLocation: Boolean,
    private val onDeviceSelected: (type: TripHistoryDeviceType) -> Unit,
    private val deviceBluetoothType: TripHistoryDeviceType,
    private val permissionSheetStateResumedState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Indexes outside 0..2 match no branch and draw nothing.
        when (page) {
            // Page 0
            0 -> DashOnboardingPage1(
                featureEnabled = featureEnabled,
                onSkip = onSkip,
                onNext = onNext,
                showWarnings = showWarnings,
                showTalveRa = showTalveRa,
                contentPadding = 148.dp,
                isRunning = permissionSheetStateResumedState.value,
                onShowInformation = remember {
                    // remember has no keys, so the action is built only once. It still sees later
                    // changes because it holds the MutableState, not a copied value.
                    DismissFlowAction(
                        permissionSheetStateResumedState,
                        1,
                    )
                },
            )

            // Page 1
            1 -> DashOnboardingPage2(
                showBackgroundLocation,
                contentPadding = if (showBackgroundLocation) 148.dp else 200.dp,
            )

            // Page 2
            2 -> DashOnboardingPage3(
                onDeviceSelected = onDeviceSelected,
                contentPadding = 148.dp,
                deviceTypeBluetooth = deviceBluetoothType,
            )
        }
    }

}
