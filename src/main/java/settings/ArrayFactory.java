package settings;

public final class ArrayFactory implements kotlin.jvm.functions.Function0<Object[]> {
    public final kotlinx.coroutines.flow.Flow[] $flows;

    /**
     * The array length equals the number of flows; zero flows gives an empty array.
     */
    public ArrayFactory(kotlinx.coroutines.flow.Flow[] flows) {
        this.$flows = flows;
    }

    // One slot per source for the combined latest values.
    @Override
    public final Object[] invoke() {
        return new Object[this.$flows.length];
    }
}
