/*
 * Function0 that does nothing and returns Unit, usable as an empty callback.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
