/*
 * Holds two untyped values and, when invoked as a composable, casts them according to use and
 * renders either the device settings update bottom sheet or a navigation instruction chosen by its
 * type. The scope argument is never read.
 */
package bledevices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.navigation2.ExtraGuidanceType as NavigationInstructionType
import app.navigation2.ActivityEvents.NavigationState
import bledevices.ui.DeviceSettingsUpdateBottomSheetViewModel
import app.navigation2.LaneGuidanceItems as laneGuidanceItems
import app.navigation2.NextDirections as nextDirections

class ComposableSlotLambda(
    val use: Int,
    val first: Any?,
    val second: Any?
) {
    // 0 renders the update bottom sheet content, any other value the extra navigation instruction
    @Composable
    operator fun invoke(
        scope: Any
    ) {
        when(use)
        {
            0 -> {
                // first must be a DeviceSettingsUpdateBottomSheetViewModel and second a
                // State<Float>, or the cast throws; reading value during composition makes this
                // slot recompose whenever the progress changes.
                DeviceSettingsUpdateBottomSheetContent(
					modifier = Modifier,
					onClose = {},
					deviceSettingsUpdateBottomSheetViewModel = first as DeviceSettingsUpdateBottomSheetViewModel,
					progress = (second as State<Float>).value
				)
			}
            else -> {
                // A null first draws nothing, but second must still be a NavigationState or the
                // cast throws.
                val instructionType = first as NavigationInstructionType?
                val navigationState = second as NavigationState
                when (instructionType) {
                    null -> Unit
                    NavigationInstructionType.LaneGuidance -> laneGuidanceItems(uiState = navigationState)
                    NavigationInstructionType.NextDirection -> nextDirections(uiState = navigationState)
                }
            }
        }
    }
}
