package bledevices.ui;

/**
 * No-op callback: invoking it has no effect and always returns the same value.
 */
public final class EmptyAction2 implements nc.a_2 {
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
