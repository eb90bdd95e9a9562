/*
 * Single-argument function whose tag a picks one of two forwards: tag 0 hands a List to
 * LazyListState.a, and any other tag hands a semantics receiver to OutlinedTextFieldKt.d and
 * returns its result.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class a0_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;

    public a0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListState.a((List) obj);
            default:
                return OutlinedTextFieldKt.d((SemanticsPropertyReceiver) obj);
        }
    }
}
