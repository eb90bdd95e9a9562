/*
 * A keyboard action that saves the focus requester's focused child and then runs onDone; the
 * action scope is unused.
 */
package app.parking.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

class KeyboardDoneAction(val focusRequester: FocusRequester, val onDone: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardScope: KeyboardActionScope) {
        focusRequester.saveFocusedChild()
        onDone()
    }
}
