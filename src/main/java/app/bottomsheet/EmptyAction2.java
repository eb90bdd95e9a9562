package app.bottomsheet;

/**
 * Does nothing and captures nothing, so one instance can serve every caller.
 */
public final class EmptyAction2 implements nc.a_2 {
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
