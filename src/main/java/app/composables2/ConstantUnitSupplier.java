package app.composables2;

public final class ConstantUnitSupplier implements nc.a_2 {
    /**
     * Takes nothing and always returns the same yb.b0_2.a value.
     */
    @Override
    public final Object invoke() {
        return yb.b0_2.a;
    }
}
