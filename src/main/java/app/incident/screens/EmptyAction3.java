package app.incident.screens;

import functions2.a_2;
import yb.b0_2;

public final class EmptyAction3 implements a_2 {

    /**
     * Has no effect, and is remembered as onDismiss in WarningsLambdaFactory.
     */
    @Override
    public final Object invoke() {

        return b0_2.a;
    }
}
