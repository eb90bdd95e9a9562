/*
 * No-argument callback with two bodies, chosen by a. Id 0 returns FlowRowOverflowScopeImpl.a
 * applied to b. Any other id treats b as a Context and shows a "Back" toast.
 */
package androidx.compose.foundation.layout;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class x1_2 implements Function0 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    public x1_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Object invoke() {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return FlowRowOverflowScopeImpl.a((FlowRowOverflowScopeImpl) target);
            default:
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) target, "Back", 0).show();
                return Unit.INSTANCE;
        }
    }
}
