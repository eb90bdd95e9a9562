package composables.texts

import androidx.compose.foundation.text.input.KeyboardActionHandler

// Always runs the default keyboard action.
class KeyboardActionForwarder : KeyboardActionHandler {
    /**
     * Never consumes the action, so the default action always runs.
     */
    override fun onKeyboardAction(performDefaultAction: () -> Unit) {
        performDefaultAction()
    }
}
