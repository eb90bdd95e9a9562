/*
 * Zero-argument function that wraps a one-argument function and a kind selector, and invoke takes
 * its behavior from the kind fixed at construction.
 */
package androidx.compose.runtime.retain;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class e_2 implements Function0 {
    public final int a;
    public final Function1 b;

    public e_2(Function1 function, int kind) {
        this.a = kind;
        this.b = function;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int kind = this.a;
        Function1 function = this.b;
        // Kind 0 hands the wrapped function to RetainedEffectKt.c and returns that result, while
        // any other kind calls the function with an empty string and returns Unit.
        switch (kind) {
            case 0:
                return RetainedEffectKt.c(function);
            default:
                function.invoke("");
                return Unit.INSTANCE;
        }
    }
}
