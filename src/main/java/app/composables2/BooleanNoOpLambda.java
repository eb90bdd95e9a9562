/*
 * One-argument callback that unboxes a Boolean and discards it. A null argument throws on
 * unboxing, and a non-Boolean argument throws on the cast.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanNoOpLambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
