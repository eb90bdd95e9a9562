/*
 * Wraps the username edit content in a dialog inside an AnimatedVisibility block. Tapping outside
 * or pressing back calls the view model's hide.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AnimatedVisibilityScope.EditUsernameVisibilityContent(
    viewModel: EditUsernameDialogViewModel,
    modifier: Modifier,
    uiState: EditUsernameDialogViewModel.EditUsernameDialogState
) {
    // Turning off usePlatformDefaultWidth lets the content set its own width instead of the
    // platform's default width.
    Dialog(
        onDismissRequest = viewModel::hide,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        EditUsernameDialogContent(modifier, uiState, viewModel)()
    }
}
