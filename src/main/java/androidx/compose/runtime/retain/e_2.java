package androidx.compose.runtime.retain;

import functions2.a_2;
import functions2.l_2;

import yb.b0_2;

/**
 * One callback class with two behaviours; kind 0 is the effect branch.
 */
public final class e_2 implements a_2 {
    public final int a;
    public final l_2 b;

    public e_2(l_2 function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int kind = this.a;
        l_2 function = this.b;
        switch (kind) {
            case 0:
                return RetainedEffectKt.c(function);
            default:
                // Any kind other than 0 ends up here, discarding the function's result.
                function.invoke("");
                return b0_2.a;
        }
    }
}
