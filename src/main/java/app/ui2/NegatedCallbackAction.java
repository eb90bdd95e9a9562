/*
 * When enabled, calls the stored callback with the inverse of negate, so negate true passes false
 * and negate false passes true; when disabled or when callback is null, no call is made.
 */
package app.ui2;

public final class NegatedCallbackAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean negate;

    public NegatedCallbackAction(boolean enabled, boolean negate, kotlin.jvm.functions.Function1 callback) {
        super();
        this.enabled = enabled;
        this.callback = callback;
        this.negate = negate;
    }

    @Override
    public final kotlin.Unit invoke() {
        if (enabled) { if (callback != null) callback.invoke(!negate); }
        return kotlin.Unit.INSTANCE;
    }
}
