package app.about;

/**
 * Callback with no effect. Invoking it only returns the unit value.
 */
public final class NoOpAction implements nc.a_2 {
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
