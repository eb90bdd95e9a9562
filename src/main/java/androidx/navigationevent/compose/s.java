/*
 * Supplier keyed by tag a: tag 0 returns NavigationEventHandlerKt.i(), and every other tag returns
 * Unit with no side effects.
 */
package androidx.navigationevent.compose;

import kotlin.Unit;

public final class s implements kotlin.jvm.functions.Function0 {
    public final int a;

    public s(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.i();
            default:
                return Unit.INSTANCE;
        }
    }
}
