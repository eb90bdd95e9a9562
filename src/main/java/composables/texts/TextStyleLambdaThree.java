/*
 * Restart block for ProLabels.StartLabel. It captures the modifier, font size and colour, and
 * replays the call with the force bit set when the composer restarts the scope. StartLabel takes
 * no default mask, so each value is passed exactly as captured.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class TextStyleLambdaThree implements kotlin.jvm.functions.Function2 {

    public final TextFont.CustomFont.FontSize $style;
    public final Modifier $modifier;
    public final long $color;
    public final int $$changed;

    public TextStyleLambdaThree(Modifier modifier, TextFont.CustomFont.FontSize style, long color, int changed) {
        this.$modifier = modifier;
        this.$style = style;
        this.$color = color;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Setting bit 0 makes the restarted StartLabel run instead of skip. The runtime's changed
        // argument is unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.StartLabel(this.$modifier, this.$style, this.$color, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
