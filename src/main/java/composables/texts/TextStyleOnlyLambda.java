/*
 * Restart block for ProLabels.DashLabel. It captures the modifier, font size and colour, and
 * replays the call with the force bit set when the composer restarts that scope. No default mask
 * is kept, so each argument is forwarded exactly as captured.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class TextStyleOnlyLambda implements kotlin.jvm.functions.Function2 {

    public final TextFont.CustomFont.FontSize $style;
    public final long $color;
    public final Modifier $modifier;
    public final int $$changed;

    public TextStyleOnlyLambda(Modifier modifier, TextFont.CustomFont.FontSize style, long color, int changed) {
        this.$modifier = modifier;
        this.$style = style;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // OR-ing in 1 forces the replay to execute. The changed argument from the runtime is
        // ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.DashLabel(this.$modifier, this.$style, this.$color, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
