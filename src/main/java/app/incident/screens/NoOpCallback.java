/*
 * Placeholder callback with no effect; every invoke returns Unit and touches no state.
 */
package app.incident.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpCallback implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
