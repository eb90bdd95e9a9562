/*
 * Shows the unlock-code dialog while the view model is in ShownContent and checks the typed code
 * against the view model's expectedCode. Either outcome runs one callback and then hides the
 * dialog, so each attempt closes it.
 */
@file:JvmName("UnlockExtraDialogKt")

package app.ui.dialogs

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.coroutines.getString3
import app.launcher.factory.ToastManager
import app.ui.dialogs.UnlockExtraDialogViewModel.UnlockExtraDialogContent
import app.ui.dialogs.UnlockExtraDialogViewModel.UnlockExtraDialogContentState
import rge.tech.usuarios.R

@Composable
fun UnlockExtraDialog(
    modifier: Modifier = Modifier,
    viewModel: UnlockExtraDialogViewModel
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // This is remembered in this composable rather than in the dialog content, so the typed code
    // survives the dialog hiding and showing for as long as UnlockExtraDialog stays composed.
    val testInput: MutableState<String> = remember { mutableStateOf("") }

    val state = uiState.state

    val content = if (state is UnlockExtraDialogContentState.ShownContent) null
    else UnlockExtraDialogContent()

    // Hide and IdleContent both count as not visible; only ShownContent shows the dialog.
    AnimatedVisibility(
        visible = state is UnlockExtraDialogContentState.ShownContent,
        content = { UnlockExtraVisibilityContent(content, viewModel, modifier, context, testInput) }
    )
}

/** The unlock button: the code typed in [state] is checked against the expected one. */
internal fun UnlockExtraDialogViewModel.unlock(info: UnlockExtraDialogContent, context: Context, state: MutableState<String>) =
    verifyUnlockCode(this, info, context, state)

internal fun verifyUnlockCode(
    viewModel: UnlockExtraDialogViewModel,
    content: UnlockExtraDialogContent,
    context: Context,
    testInput: MutableState<String>
) {
    // A match runs unlockCallback and hides the dialog. A mismatch shows the incorrect-code toast,
    // runs closeCallback instead, and hides, so a wrong entry gets no second try. A null callback
    // is skipped by the safe call.
    if (testInput.value == viewModel.expectedCode) {
        content.unlockCallback?.invoke("", false)
        viewModel.hideDialog()
        return
    }

    ToastManager.getInstance(context)
        .show(
            ToastManager.AlertState(
                message = getString3(
                    R.string.settings_extra_functions_incorrect,
                    context
                )
            )
        )
    content.closeCallback?.invoke("", false)
    viewModel.hideDialog()
}
