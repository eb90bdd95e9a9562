package app.bottomsheet;

/**
 * A no-op for slots that require a callback but need no effect.
 */
public final class EmptyAction implements nc.a_2 {

    public EmptyAction() {
    }

    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
