package onboarding.navigation;

import yb.b0_2;

public final class BranchAction implements nc.l_2 {
    public final nc.a_2 onTrue;
    public final nc.a_2 onFalse;
    public final nc.a_2 onAlways;

    public BranchAction(nc.a_2 onTrue, nc.a_2 onFalse, nc.a_2 onAlways) {
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.onAlways = onAlways;
    }

    /**
     * The argument must be a non-null Boolean; onAlways runs after whichever branch was chosen.
     */
    @Override
    public final Object invoke(Object obj) {
        nc.a_2 branch = onTrue;
        if (!((Boolean) obj).booleanValue()) {
            branch = onFalse;
        }
        branch.invoke();
        onAlways.invoke();
        return b0_2.a;
    }
}
