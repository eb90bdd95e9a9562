package androidx.navigation.internal;

import yb.b0_2;

public final class l_2 implements nc.a_2 {
    public final int a;
    public final nc.a_2 b;

    public l_2(nc.a_2 function0, int i) {
        this.a = i;
        this.b = function0;
    }

    @Override
    public final Object invoke() {
        nc.a_2 function0 = this.b;
        // Tag 0 hands the wrapped function on uncalled; other tags call it once here and drop its
        // result.
        switch (this.a) {
            case 0:
                return NavControllerImpl.h(function0);
            default:
                function0.invoke();
                return b0_2.a;
        }
    }
}
