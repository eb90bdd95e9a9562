/*
 * Forwards its single argument unchanged to SaversKt.G and returns that result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        return SaversKt.G(obj);
    }
}
