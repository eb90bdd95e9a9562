package bledevices.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.navigation2.NavigationInstructionType
import app.navigation2.NavigationState
import app.ble.viewmodels.DeviceSettingsUpdateBottomSheetViewModel
import app.navigation2.laneGuidanceItems
import app.navigation2.nextDirections

/**
 * first and second are untyped, and invoke casts them without a check according to use. A mismatch
 * throws at composition, and scope is ignored.
 */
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
                // Dismissal is a no-op here. Progress is read from the State value on each
                // composition.
                DeviceSettingsUpdateBottomSheetContent(
					modifier = Modifier,
					onDismissRequest = {},
					viewModel = first as DeviceSettingsUpdateBottomSheetViewModel,
					bleUpdateProgress = (second as State<Float>).value
				)
			}
            else -> {
                // A null instruction type renders nothing, but second must still be a non-null
                // NavigationState or the cast throws.
                val instructionType = first as NavigationInstructionType?
                val navigationState = second as NavigationState
                when (instructionType) {
                    null -> Unit
                    NavigationInstructionType.LaneGuidance -> laneGuidanceItems(navigationState = navigationState)
                    NavigationInstructionType.NextDirection -> nextDirections(navigationState = navigationState)
                }
            }
        }
    }
}
