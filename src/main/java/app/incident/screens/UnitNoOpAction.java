package app.incident.screens;

public final class UnitNoOpAction implements nc.a_2 {
    /**
     * Has no side effects; every call returns the same shared result.
     */
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
