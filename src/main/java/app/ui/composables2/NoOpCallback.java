package app.ui.composables2;

import functions2.a_2;

import yb.b0_2;

/**
 * Zero-argument callback that does nothing and always returns b0_2.a.
 */
public final class NoOpCallback implements a_2 {
    @Override
    public final Object invoke() {
        return b0_2.a;
    }
}
