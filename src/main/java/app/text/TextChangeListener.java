/*
 * Forwards the full current text to a callback as a String after each edit; the before and after
 * hooks do nothing, so the callback runs once per change.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Forwards every text change as a {@link String} to the given callback.
 */
public final class TextChangeListener implements TextWatcher{

    public final Function1<String, Unit> onTextChanged;

    public TextChangeListener(Function1 onTextChanged, int flags) {
        this.onTextChanged = onTextChanged;
    }

    public TextChangeListener(Function1 onTextChanged) { this.onTextChanged = onTextChanged;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Sends the whole text, not only the changed range; String.valueOf turns a null sequence
        // into the string "null".
        this.onTextChanged.invoke(String.valueOf(charSequence));
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
