package ui.listitem;

/**
 * Boolean handler that does nothing beyond unboxing its argument, so a null argument throws.
 */
public final class NoOpBooleanCallback implements kotlin.jvm.functions.Function1 {
    public NoOpBooleanCallback() {
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
