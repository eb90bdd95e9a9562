/*
 * Empty dismiss callback whose invoke just returns Unit.
 */
package galsafen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpDismiss implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
