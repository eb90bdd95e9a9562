/*
 * Holds two no-argument callbacks and changed flags so Compose can call CitsBaseUrlKt.a again with
 * the Composer passed to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition restart for {@link CitsBaseUrlKt#a}.
 */
public final class CallbackContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 primaryAction;
    public final kotlin.jvm.functions.Function0 secondaryAction;
    public final int changed;

    public CallbackContent(kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, int changed) {
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The int argument to invoke is only unboxed; the replay uses the captured flags with the
        // low bit set, which forces the body to run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // primaryAction goes first and secondaryAction second, matching a's parameters.
        CitsBaseUrlKt.a(this.primaryAction, this.secondaryAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
