/*
 * Chooses a list or integer transform by mode. Modes 0 and 1 hand a list to two different helpers.
 * Any other mode returns the negated integer.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.savedstate.serialization.SavedStateConfiguration_androidKt;

import java.util.List;

public final class b1_2 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public b1_2(int mode) {
        this.a = mode;
    }

    @Override
    public final Object invoke(Object arg0) {
        switch (a) {
            case 0:
                return LegacyTextInputMethodRequest.c(
                        (List) arg0
                );
            case 1:
                return SavedStateConfiguration_androidKt.a((List) arg0);
            default:
                int value = (Integer) arg0;
                // For example, 5 gives -5. Integer.MIN_VALUE has no positive counterpart in int
                // range, so it comes back as itself.
                return -value;
        }
    }
}
