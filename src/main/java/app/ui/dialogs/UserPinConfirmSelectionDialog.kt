/*
 * Collects the view model's UI state and animates the confirm-selection body in only while the
 * state is Show. It picks which content to render from the current visibility state.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.DialogVisibility
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel.UserPinConfirmSelectionDialogContent

@Composable
fun UserPinConfirmSelectionDialog(
    modifier: Modifier = Modifier,
    userPinConfirmSelectionDialogViewModel: UserPinConfirmSelectionDialogViewModel
) {
    val state by userPinConfirmSelectionDialogViewModel.uiState.collectAsState()
    // Hide keeps its last content, so the body still shows the same pin while AnimatedVisibility
    // plays the exit. Initial, or a Hide without content, falls back to the default content: the
    // white default pin with no callback.
    val content = when (val state = state.state) {
            is DialogVisibility.Show -> state.userPinConfirmSelectionDialogContent
            is DialogVisibility.Hide -> state.userPinConfirmSelectionDialogContent ?: UserPinConfirmSelectionDialogContent()
            else -> UserPinConfirmSelectionDialogContent()
        }
    AnimatedVisibility(
        visible = state.state is DialogVisibility.Show,
    ) {
        UserPinConfirmSelectionDialogBody(modifier,
            content,
            userPinConfirmSelectionDialogViewModel)
    }
}
