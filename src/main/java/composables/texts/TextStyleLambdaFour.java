/*
 * Restart block for ProLabels.ProPlusLabel. It captures the modifier, font size, colour, and
 * changed and default masks, and replays the call with the force bit set when the composer
 * restarts the scope.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class TextStyleLambdaFour implements kotlin.jvm.functions.Function2 {

    public final TextFont.CustomFont.FontSize $style;
    public final Modifier $modifier;
    public final long $color;
    public final int $$changed;
    /**
     * The default mask passes through unchanged, so parameters that were defaulted stay defaulted
     * on replay.
     */
    public final int $$default;

    public TextStyleLambdaFour(Modifier modifier, TextFont.CustomFont.FontSize style, long color, int changed, int defaults) {
        this.$modifier = modifier;
        this.$style = style;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // OR-ing in 1 forces execution of the replay. The changed argument from the runtime is
        // ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.ProPlusLabel(this.$modifier, this.$style, this.$color, composer, changedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
