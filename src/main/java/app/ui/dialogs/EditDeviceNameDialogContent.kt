/*
 * Wraps EditDeviceNameDialogContent2 in a dialog that sets its own width instead of the platform
 * default. A dismiss request, such as a back press or an outside tap, is routed to the view
 * model's onCloseClicked.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

class EditDeviceNameDialogContent(
    private val modifier: Modifier,
    private val dialogState: EditDeviceNameViewModel.EditDeviceNameState,
    private val viewModel: EditDeviceNameViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Remembered per view model, so the dialog gets a stable lambda across recompositions.
        val onDismissRequest = remember(viewModel) { { viewModel.onCloseClicked() } }
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            EditDeviceNameDialogContent2(modifier, dialogState, viewModel)
        }
    }
}
