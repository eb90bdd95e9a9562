/*
 * Callback that performs no work; invoke just returns Unit.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
