/*
 * Passes an IME action to LegacyTextInputMethodRequest.b and returns that helper's result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.input.ImeAction;

public final class c1_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        ImeAction imeAction = (ImeAction) p1;
        return LegacyTextInputMethodRequest.b(
                imeAction
        );
    }
}
