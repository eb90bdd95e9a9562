/*
 * Fills a bottom sheet with the parking onboarding content. Pressing activate runs the close
 * callback, and isEnabled is passed through unchanged.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OnboardingSheetContent(
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val isEnabled: Boolean,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(`$this$DefaultBottomSheet`: ColumnScope) {
        // The 32 dp bottom padding is appended after whatever the caller's modifier already holds.
        // The inner content itself gets a bare Modifier.
        Box(modifier = modifier.padding(bottom = 32.dp)) {
            ParkingOnboardingBottomSheetContent(modifier = Modifier, onActivateClicked = onClose, isEnabled = isEnabled)
        }
    }
}
