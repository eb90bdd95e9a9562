/*
 * Zero-argument callback that returns Unit for every $switch value. Both cases are identical, so
 * the field has no effect on the result.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0<Unit> {
    public final int $switch;

    public UnitLambda(int $switch) {
        this.$switch = $switch;
    }

    @Override
    public final Unit invoke() {
        switch (this.$switch) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
