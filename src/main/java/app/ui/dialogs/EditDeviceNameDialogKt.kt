/*
 * Shows the edit-name dialog content only while the view model's state is Editing. It animates the
 * content in and out and redraws as the collected state flow changes.
 */
@file:JvmName("EditDeviceNameDialogKt")
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
fun EditDeviceNameDialog(
    modifier: Modifier = Modifier,
    editDeviceNameDialogViewModel: EditDeviceNameViewModel
) {
    val state = editDeviceNameDialogViewModel.uiState.collectAsState()
    AnimatedVisibility(visible = state.value.state is EditDeviceNameViewModel.DeviceState.Editing){
        // The content call returns a function, which is applied to this AnimatedVisibilityScope to
        // emit the dialog.
        EditDeviceNameDialogContent(modifier, state.value, editDeviceNameDialogViewModel)(this)
    }

}
