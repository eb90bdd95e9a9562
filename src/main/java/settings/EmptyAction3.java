/*
 * Do-nothing callback for a Function0 parameter: invoke only returns Unit.
 */
package settings;

import kotlin.Unit;

public final class EmptyAction3 implements kotlin.jvm.functions.Function0 {
    public EmptyAction3() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
