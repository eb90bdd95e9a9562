package app.incident.screens;

import functions2.a_2;
import yb.b0_2;

public final class ActionForwarder implements a_2 {
    public final a_2 delegate;

    public ActionForwarder(a_2 action) {
        delegate = action;
    }

    /**
     * The delegate's return value is dropped, and callers always get b0_2.a.
     */
    @Override
    public final Object invoke() {

        delegate.invoke();

        return b0_2.a;
    }
}
