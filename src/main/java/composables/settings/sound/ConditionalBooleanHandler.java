package composables.settings.sound;

// forwards the value when enabled, otherwise runs the fallback
public final class ConditionalBooleanHandler implements nc.l_2 {
    public final boolean enabled;
    public final nc.a_2 onFalse;
    public final nc.l_2 onTrue;

    public ConditionalBooleanHandler(boolean enabled, nc.l_2 onTrue, nc.a_2 onFalse) {
        this.enabled = enabled;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        // enabled is fixed at construction. When it is false, the value is dropped and onFalse
        // runs, whatever the value was.
        if (enabled) {
            onTrue.invoke(Boolean.valueOf(value));
        } else {
            onFalse.invoke();
        }
        return yb.b0_2.a;
    }
}
