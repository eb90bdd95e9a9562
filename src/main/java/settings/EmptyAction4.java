/*
 * Do-nothing callback for a Function0 parameter: invoke only returns Unit.
 */
package settings;

import kotlin.Unit;

public final class EmptyAction4 implements kotlin.jvm.functions.Function0 {
    public EmptyAction4() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
