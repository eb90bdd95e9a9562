/*
 * No-op callback; each invoke returns Unit and changes nothing.
 */
package features.dash.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyCallback implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
