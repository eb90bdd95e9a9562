/*
 * Wraps the unlock-extra content in a dialog inside an AnimatedVisibility block, passing in the
 * shared text state and context.
 */
package app.ui.dialogs

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun AnimatedVisibilityScope.UnlockExtraVisibilityContent(
    info: UnlockExtraDialogViewModel.UnlockExtraDialogContent?,
    viewModel: UnlockExtraDialogViewModel,
    modifier: Modifier,
    context: Context,
    textState: MutableState<String>
) {
    // Dismissal passes the content to dismissDialog exactly as received, even when it is null.
    Dialog(
        onDismissRequest = { viewModel.dismissDialog(info) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Null content is replaced by a default-built UnlockExtraDialogContent, so the content
        // composable always gets a value. The returned function is then invoked to emit it.
        UnlockExtraDialogContent(context, textState, modifier, info ?: UnlockExtraDialogViewModel.UnlockExtraDialogContent(), viewModel)()
    }
}
