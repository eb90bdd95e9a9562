/*
 * Returns Unit whatever $switch holds. The field chooses between two branches that behave the
 * same, and the class keeps no other state.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambdaB implements Function0 {
    public final int $switch;

    public UnitLambdaB(int $switch) {
        this.$switch = $switch;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
