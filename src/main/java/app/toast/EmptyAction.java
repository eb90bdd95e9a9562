package app.toast;

import yb.b0_2;

/**
 * No-op callback: every call just returns b0_2.a.
 */
public final class EmptyAction implements nc.a_2 {
    @Override
    public final Object invoke() {
        return b0_2.a;
    }
}
