/*
 * Forwards its single argument unchanged to Savers_androidKt.f and returns that result.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function1;

public final class z0_2 implements Function1 {
    @Override // functions2.Function1
    public final Object invoke(Object obj) {
        return Savers_androidKt.f(obj);
    }
}
