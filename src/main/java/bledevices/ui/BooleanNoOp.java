package bledevices.ui;

public final class BooleanNoOp implements nc.l_2 {
    /**
     * A null argument fails on unboxing, and a non-Boolean argument fails on the cast. Otherwise
     * nothing happens.
     */
    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return yb.b0_2.a;
    }
}
