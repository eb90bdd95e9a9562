package androidx.navigationevent.compose;

import yb.b0_2;

public final class s implements nc.a_2 {
    public final int a;

    public s(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Tag 0 delegates; every other tag returns the same constant without any call.
        switch (this.a) {
            case 0:
                return NavigationEventHandlerKt.i();
            default:
                return b0_2.a;
        }
    }
}
