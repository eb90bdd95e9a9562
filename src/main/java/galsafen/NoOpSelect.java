/*
 * Empty select callback; invoking it changes nothing and returns Unit.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpSelect implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
