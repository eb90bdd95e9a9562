package app.composables2;

public final class ConstantUnitSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Takes nothing and always returns the same kotlin.Unit.INSTANCE value.
     */
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
