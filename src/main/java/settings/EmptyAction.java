/*
 * Do-nothing callback for a Function0 parameter: invoke only returns Unit.
 */
package settings;

import kotlin.Unit;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
