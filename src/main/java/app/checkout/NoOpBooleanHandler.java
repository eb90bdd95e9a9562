/*
 * Accepts one argument, ignores it, and returns Unit.
 */
package app.checkout;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpBooleanHandler implements Function1 {

    @Override
    public final Object invoke(Object isChecked) {
        return Unit.INSTANCE;
    }

}
