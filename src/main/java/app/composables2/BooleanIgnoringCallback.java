package app.composables2;

public final class BooleanIgnoringCallback implements nc.l_2 {
    /**
     * Throws for a null or non-Boolean p; the boolean itself is discarded.
     */
    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        return yb.b0_2.a;
    }
}
