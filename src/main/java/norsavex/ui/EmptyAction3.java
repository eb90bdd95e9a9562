package norsavex.ui;

import functions2.a_2;

import yb.b0_2;

/**
 * Callback that does nothing and always returns b0_2.a.
 */
public final class EmptyAction3 implements a_2 {
    @Override
    public final Object invoke() { return b0_2.a; }
}
