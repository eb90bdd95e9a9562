/*
 * Zero-argument callback that calls the wrapped onClick and returns Unit. Every $switch value
 * takes the same path, including values other than 0 and 1, so the field never changes the
 * outcome.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int $switch;
    public final Function0 $onClick;

    public ActionLambda(Function0 onClick, int $switch) {
        this.$switch = $switch;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch) {
            case 0:
                this.$onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
