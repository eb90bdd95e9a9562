/*
 * Restart block for ProLabels.ProIconLabel. It captures the modifier, font size, colour, and
 * changed and default masks, and replays the call with the force bit set when the composer
 * restarts that scope.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class TextStyleLambda implements kotlin.jvm.functions.Function2 {

    public final TextFont.CustomFont.FontSize $style;
    public final Modifier $modifier;
    public final long $color;

    public final int $$changed;
    /**
     * The default mask is forwarded unchanged, so parameters defaulted in the first call use their
     * defaults again.
     */
    public final int $$default;

    public TextStyleLambda(Modifier modifier, TextFont.CustomFont.FontSize style, long color, int changed, int defaults) {
        this.$modifier = modifier;
        this.$style = style;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces the replayed call to run its body. The runtime's changed argument is
        // unused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.ProIconLabel(this.$modifier, this.$style, this.$color, composer, changedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
