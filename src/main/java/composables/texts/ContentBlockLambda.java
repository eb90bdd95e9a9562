/*
 * Restart block for ProLabels.ProLabel. It captures the arguments of one call and replays ProLabel
 * with them each time the composer restarts that scope.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class ContentBlockLambda implements kotlin.jvm.functions.Function2 {

    public final TextFont.CustomFont $label;
    public final SurfaceContentType $contentType;
    public final Modifier $modifier;
    public final long $colorValue;
    public final int $$changed;
    /**
     * The default mask is passed on unchanged, so parameters that took their defaults in the first
     * call take them again on replay.
     */
    public final int $$default;

    public ContentBlockLambda(Modifier modifier, TextFont.CustomFont label, SurfaceContentType contentType, long colorValue, int changed, int defaults) {
        this.$modifier = modifier;
        this.$label = label;
        this.$contentType = contentType;
        this.$colorValue = colorValue;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // OR-ing in 1 sets bit 0, the force flag, so the replayed call runs its body instead of
        // skipping it. updateChangedFlags adapts the captured flags for reuse on restart.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.ProLabel(this.$modifier, this.$label, this.$contentType, this.$colorValue, composer, changedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
