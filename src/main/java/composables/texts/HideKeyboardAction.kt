/*
 * Builds KeyboardActions from a focus manager and optional keyboard controller; every IME action
 * clears focus, and a null controller skips hiding.
 */
package composables.texts

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Clears focus and hides the software keyboard
 */
val HideKeyboardAction = { focusManager: FocusManager, keyboardController: SoftwareKeyboardController? -> KeyboardActions {
    focusManager.clearFocus()
    keyboardController?.hide()
} }
