package app.ui.composables3;

import functions2.a_2;
import yb.b0_2;

public final class ConditionalAction implements a_2 {
    public final boolean condition;
    public final a_2 whenTrue;
    public final a_2 whenFalse;

    /**
     * The flag is the last argument but chooses between the first two; a null branch is skipped.
     */
    public ConditionalAction(a_2 whenTrue, a_2 whenFalse, boolean z) {
        this.condition = z;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke() {
        // At most one action runs per call.
        if (this.condition) {
            a_2 action = this.whenTrue;
            if (action != null) {
                action.invoke();
            }
        } else {
            a_2 action = this.whenFalse;
            if (action != null) {
                action.invoke();
            }
        }
        return b0_2.a;
    }
}
