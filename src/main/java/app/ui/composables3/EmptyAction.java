package app.ui.composables3;

import functions2.a_2;
import yb.b0_2;

/**
 * Has no side effect; every call returns b0_2.a.
 */
public final class EmptyAction implements a_2 {
    @Override
    public final Object invoke() {
        return b0_2.a;
    }
}
