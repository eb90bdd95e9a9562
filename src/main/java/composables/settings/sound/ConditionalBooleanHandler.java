/*
 * Routes a Boolean callback by a flag fixed at construction: when enabled is true the value is
 * passed on to onTrue, otherwise onFalse runs with no argument and the value is dropped.
 */
package composables.settings.sound;

// forwards the value when enabled, otherwise runs the fallback
public final class ConditionalBooleanHandler implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onFalse;
    public final kotlin.jvm.functions.Function1 onTrue;

    public ConditionalBooleanHandler(boolean enabled, kotlin.jvm.functions.Function1 onTrue, kotlin.jvm.functions.Function0 onFalse) {
        this.enabled = enabled;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing here means a null argument throws before either callback runs.
        boolean value = ((Boolean) obj).booleanValue();
        if (enabled) {
            onTrue.invoke(Boolean.valueOf(value));
        } else {
            onFalse.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
