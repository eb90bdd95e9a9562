/*
 * One-argument callback with three bodies chosen by kind. Kind 0 forwards a WindowInsetsHolder to
 * WindowInsetsPadding_androidKt.g, kind 1 forwards to RetainedValuesStoreRegistry.a, and any other
 * kind negates an Integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;

import kotlin.jvm.functions.Function1;

public final class k3_2 implements Function1 {
    // Selects which lambda body runs.
    public final int a;

    public k3_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return WindowInsetsPadding_androidKt.g((WindowInsetsHolder) obj);
            case 1:
                return RetainedValuesStoreRegistry.a(obj);
            default:
                // For example, 5 becomes -5. Integer.MIN_VALUE overflows back to itself, and null
                // fails when it is unboxed.
                return Integer.valueOf(-((Integer) obj).intValue());
        }
    }
}
