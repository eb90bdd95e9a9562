/*
 * Turns a Boolean into a choice of callbacks: it runs onTrue for true or onFalse for false, then
 * always runs onAlways, and returns Unit.
 */
package onboarding.navigation;

import kotlin.Unit;

public final class BranchAction implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 onTrue;
    public final kotlin.jvm.functions.Function0 onFalse;
    public final kotlin.jvm.functions.Function0 onAlways;

    public BranchAction(kotlin.jvm.functions.Function0 onTrue, kotlin.jvm.functions.Function0 onFalse, kotlin.jvm.functions.Function0 onAlways) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.onAlways = onAlways;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.functions.Function0 branch = onTrue;
        // The argument must be a non-null Boolean; any other object throws ClassCastException, and
        // null throws NullPointerException, before any callback runs.
        if (!((Boolean) obj).booleanValue()) {
            branch = onFalse;
        }
        branch.invoke();
        onAlways.invoke();
        return Unit.INSTANCE;
    }
}
