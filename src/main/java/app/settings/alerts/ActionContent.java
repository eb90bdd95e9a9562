/*
 * Keeps the changed flags, modifier and click callback of a CitsBaseUrlKt.c call and replays that
 * call with the Composer that Compose hands to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link CitsBaseUrlKt#c}.
 */
public final class ActionContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * The constructor takes changed first, unlike the field order.
     */
    public ActionContent(int changed, Modifier modifier, kotlin.jvm.functions.Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow c's own order: flags first, then composer, modifier and callback.
        CitsBaseUrlKt.c(flags, composer, this.modifier, this.onClick);
        return kotlin.Unit.INSTANCE;
    }
}
