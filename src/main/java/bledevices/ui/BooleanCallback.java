/*
 * Adapts a one-argument callback into a no-argument action whose stored kind picks the value
 * reported to it.
 */
package bledevices.ui;

import app.settings.navigation.Alrarex;

public final class BooleanCallback implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public BooleanCallback(kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Kind 0 reports false to the callback. Every other kind reports Alrarex.INSTANCE instead.
     */
    @Override
    public Object invoke() {
        int k = kind;
        // The callback's own return value is discarded, and Unit is returned on both paths.
        kotlin.jvm.functions.Function1 cb = callback;
        if (k == 0) {
            cb.invoke(false);
            return kotlin.Unit.INSTANCE;
        }
        cb.invoke(Alrarex.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
