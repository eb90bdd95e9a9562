/*
 * Stores the modifier, three boolean flags, a callback and changed flags of a CitsBaseUrlKt.d call
 * and replays that call with the Composer passed to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition restart for {@link CitsBaseUrlKt#d}.
 */
public final class ToggleContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;

    /**
     * The three booleans reach d positionally as first, second and third, so their meaning is set
     * by d's parameters.
     */
    public final boolean firstEnabled;

    public final boolean secondEnabled;

    public final boolean thirdEnabled;

    public final kotlin.jvm.functions.Function1 onAction;

    public final int changed;

    public ToggleContent(Modifier modifier, boolean firstEnabled, boolean secondEnabled, boolean thirdEnabled, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.modifier = modifier;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.thirdEnabled = thirdEnabled;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The int argument is only cast; the captured flags with the low bit set force d's body to
        // run again.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean firstEnabled = this.firstEnabled;
        boolean secondEnabled = this.secondEnabled;
        boolean thirdEnabled = this.thirdEnabled;
        // Composer and flags follow the callback, as d's parameter order requires.
        CitsBaseUrlKt.d(this.modifier, firstEnabled, secondEnabled, thirdEnabled, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
