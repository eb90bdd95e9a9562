/*
 * Zero-argument callback chosen by kind. Kind 0 passes a recomposer to Recomposer.f. Kind 1 runs
 * an optional action. Any other kind returns the title resource of the navigation item held in a
 * state.
 */
package androidx.compose.runtime;

import app.settings.navigation.NavItem;

import kotlin.Unit;

public final class n0 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public n0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Recomposer.f((Recomposer) this.target);
            case 1:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.target;
                // A null action is a no-op, and Unit is returned either way.
                if (function0 != null) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // The state is read when the callback runs, so each call reflects the current
                // item.
                return ((NavItem) ((State) this.target).getValue()).getTitleRes();
        }
    }
}
