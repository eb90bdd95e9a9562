package features.dash.onboarding;

import functions2.Function0;

import stdlib.Unit;

/**
 * Does nothing when invoked. Always returns Unit.
 */
public final class NoOpCallback implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
