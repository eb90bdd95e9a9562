package androidx.navigationevent.compose;

import kotlin.Unit;

public final class DisabledSendClickLambda implements kotlin.jvm.functions.Function0 {
    public final int a;

    public DisabledSendClickLambda(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Only tag 0 delegates; every other tag returns one shared constant.
        switch (this.a) {
            case 0:
                throw new UnsupportedOperationException(); // the library's own lambda (the library runs its own); never built here
            default:
                return Unit.INSTANCE;
        }
    }
}
