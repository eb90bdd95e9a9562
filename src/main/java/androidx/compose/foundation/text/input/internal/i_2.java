/*
 * Casts the argument to a View and returns the input method manager helper's result for it.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

public final class i_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        return ComposeInputMethodManager_androidKt.a(view);
    }
}
