package app.checkout;

/**
 * Callback that discards its argument.
 */
public final class IgnoreBooleanCallback implements nc.l_2 {
    @Override
    public final Object invoke(Object it) {
        ((Boolean) it).booleanValue();
        return yb.b0_2.a;
    }
}
