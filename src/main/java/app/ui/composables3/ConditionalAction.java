/*
 * Runs one of two optional actions, picked by a flag fixed at construction, and returns Unit.
 */
package app.ui.composables3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 whenTrue;
    public final Function0 whenFalse;

    /**
     * The flag is the last argument even though it is the first field.
     */
    public ConditionalAction(Function0 whenTrue, Function0 whenFalse, boolean z) {
        this.condition = z;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke() {
        if (this.condition) {
            Function0 action = this.whenTrue;
            // A null action for the chosen branch is skipped; the other branch never runs.
            if (action != null) {
                action.invoke();
            }
        } else {
            Function0 action = this.whenFalse;
            if (action != null) {
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
