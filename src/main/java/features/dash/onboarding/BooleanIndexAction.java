/*
 * Supplies 3 when built with true and 2 when built with false, on every invoke.
 */
package features.dash.onboarding;

import kotlin.jvm.functions.Function0;

public final class BooleanIndexAction implements Function0<Integer> {
    public final boolean value;

    public BooleanIndexAction(boolean value) {
        this.value = value;
    }

    @Override
    public final Integer invoke() {
        return this.value ? 3 : 2;
    }
}
