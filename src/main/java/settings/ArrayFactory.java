package settings;

public final class ArrayFactory implements kotlin.jvm.functions.Function0<Object[]> {
    public final cd.g_2[] $flows;

    /**
     * The array length equals the number of flows; zero flows gives an empty array.
     */
    public ArrayFactory(cd.g_2[] flows) {
        this.$flows = flows;
    }

    // One slot per source for the combined latest values.
    @Override
    public final Object[] invoke() {
        return new Object[this.$flows.length];
    }
}
