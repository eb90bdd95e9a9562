package ui.listitem;

public final class NoOpBooleanCallback implements nc.l_2 {
    public NoOpBooleanCallback() {
    }

    /**
     * Does nothing, but a null or non-Boolean argument still throws.
     */
    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return yb.b0_2.a;
    }
}
