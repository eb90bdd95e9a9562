/*
 * Fires the stored one-argument callback with false when enabled is true; when enabled is false or
 * callback is null, nothing is called and Unit is still returned.
 */
package app.ui2;

public final class ConditionalCallbackAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 callback;

    public ConditionalCallbackAction(boolean enabled, kotlin.jvm.functions.Function1 callback) {
        super();
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke() {
        if (enabled) { if (callback != null) callback.invoke(false); }
        return kotlin.Unit.INSTANCE;
    }
}
