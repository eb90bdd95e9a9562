/*
 * Restart block for ProLabels.GradientProLabel. It captures the modifier and text, and replays the
 * call when the composer restarts that scope, with the force bit set so that the body runs.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TitledTextLambda implements kotlin.jvm.functions.Function2 {

    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;

    public TitledTextLambda(Modifier modifier, String text, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces execution of the replay. The runtime's own changed argument is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.GradientProLabel(this.$modifier, this.$text, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
