/*
 * Implements the text field state's IME change listener. Each change, with its old text, new text
 * and flag, goes to TransformedTextFieldState together with the wrapped listener and the
 * transformed state captured at construction.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class TransformedChangeListener implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener $imeListener;
    public final TransformedTextFieldState $this_TextFieldState;

    /**
     * The constructor takes the state first, but the listener is stored first and passed first in
     * onChange.
     */
    public TransformedChangeListener(TransformedTextFieldState transformedTextFieldState, TextFieldState.NotifyImeListener notifyImeListener) {
        this.$imeListener = notifyImeListener;
        this.$this_TextFieldState = transformedTextFieldState;
    }

    @Override // androidx.compose.foundation.text.input.TextFieldState.NotifyImeListener
    public final void onChange(TextFieldCharSequence textFieldCharSequence, TextFieldCharSequence textFieldCharSequence2, boolean z) {
        TransformedTextFieldState.c(this.$imeListener, this.$this_TextFieldState, textFieldCharSequence, textFieldCharSequence2, z);
    }
}
