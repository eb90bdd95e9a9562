/*
 * A no-argument callback whose mode decides the action. Mode 0 throws. Any other mode writes false
 * into the captured mutable state, which makes compositions that read that state recompose. Unit
 * is returned either way when nothing throws.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class CloseNotLoggedInDialogLambda implements Function0 {
    public final int a;
    public final Object b;

    public CloseNotLoggedInDialogLambda(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                ((MutableState) b).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
