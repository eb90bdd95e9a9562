package androidx.navigationevent.compose;

import yb.b0_2;

public final class q implements nc.a_2 {
    public final int a;

    public q(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Only tag 0 delegates; every other tag returns one shared constant.
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.h();
            default:
                return b0_2.a;
        }
    }
}
