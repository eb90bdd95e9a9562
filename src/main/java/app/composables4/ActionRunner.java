/*
 * Runs one of two actions as a no-argument callback, chosen by selector. Selector 0 passes
 * Boolean.TRUE to the target function, and any other value calls loadProfile on the target view
 * model. Both branches return Unit.
 */
package app.composables4;

import app.profile.ProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunner implements Function0 {
    public final int selector;
    public final Object target;

    /**
     * The target must match the selector: a Function1 for 0 and a ProfileViewModel otherwise, or
     * invoke throws ClassCastException.
     */
    public ActionRunner(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                ((Function1) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ((ProfileViewModel) this.target).loadProfile();
                return Unit.INSTANCE;
        }
    }
}
