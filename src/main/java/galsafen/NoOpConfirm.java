/*
 * Empty confirm callback; invoke has no effect and returns Unit.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpConfirm implements Function0  {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
