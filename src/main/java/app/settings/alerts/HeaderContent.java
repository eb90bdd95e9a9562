/*
 * Replays CitsBaseUrlKt.e with the captured modifier and flags when Compose invokes this with a
 * Composer.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link CitsBaseUrlKt#e}.
 */
public final class HeaderContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changed;

    public HeaderContent(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The int argument is only cast; the low bit set on the captured flags forces e's body to
        // run on replay.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CitsBaseUrlKt.e(this.modifier, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
