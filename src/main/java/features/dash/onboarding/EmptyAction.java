/*
 * Callback that does nothing and returns Unit on every invoke.
 */
package features.dash.onboarding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
