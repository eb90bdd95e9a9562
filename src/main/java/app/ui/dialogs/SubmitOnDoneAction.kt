package app.ui.dialogs

import androidx.compose.foundation.text.KeyboardActionScope

/** Keyboard onDone action that confirms the edited username. */
class SubmitOnDoneAction(
  private val viewModel: EditUsernameDialogViewModel,
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    viewModel.onConfirm(true)
  }
}
