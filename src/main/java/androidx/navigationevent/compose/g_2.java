/*
 * Supplier keyed by tag a: tag 0 returns NavigationEventHandlerKt.c(), and every other tag returns
 * Unit with no side effects.
 */
package androidx.navigationevent.compose;

import kotlin.Unit;

public final class g_2 implements kotlin.jvm.functions.Function0 {
    public final int a;

    public g_2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.c();
            default:
                return Unit.INSTANCE;
        }
    }
}
