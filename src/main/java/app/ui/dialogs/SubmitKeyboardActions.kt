package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

/**
 * Runs when the keyboard action fires and submits the unlock code using the dialog's view model,
 * content, context and text state.
 */
class SubmitKeyboardActions(
    private val viewModel: UnlockExtraDialogViewModel,
    private val uiContent: UnlockExtraDialogViewModel.DialogInfo,
    private val context: Context,
    private val textState: MutableState<String>
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        submitUnlockCode(viewModel, uiContent, context, textState)
    }

}
