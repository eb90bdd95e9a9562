package app.incident.screens;

/**
 * Takes no input and has no side effects; every call returns the same shared result.
 */
public final class EmptyAction implements nc.a_2 {
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
