package androidx.navigation.internal;

import kotlin.Unit;

/**
 * Zero-argument function that wraps another Function0, b. Tag 0 hands b to NavControllerImpl.h and
 * returns that result, while any other tag runs b directly.
 */
public final class l_2 implements kotlin.jvm.functions.Function0 {
    public final int a;
    public final kotlin.jvm.functions.Function0 b;

    public l_2(kotlin.jvm.functions.Function0 function0, int i) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 function0 = this.b;
        switch (this.a) {
            case 0:
                return NavControllerImpl.h(function0);
            default:
                // The value b returns is discarded, and Unit is returned in its place.
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
