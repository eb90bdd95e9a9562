/*
 * Restart block for ProLabels.ProLabel, the same as ContentBlockLambda. It keeps the call's
 * modifier, label, content type, colour and masks, and replays the call when the composer restarts
 * the scope.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;


public final class ContentBlockLambdaAlt implements kotlin.jvm.functions.Function2 {

    public final long $colorValue;
    public final TextFont.CustomFont $label;
    public final Modifier $modifier;
    public final SurfaceContentType $contentType;

    /**
     * The default mask is forwarded unchanged, so defaulted parameters resolve to the callee's
     * defaults again on each replay.
     */
    public final int $$default;

    public ContentBlockLambdaAlt(Modifier modifier, TextFont.CustomFont label, SurfaceContentType contentType, long colorValue, int changed, int defaults) {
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
        // Bit 0 is forced on so that the restarted ProLabel executes rather than skips. The
        // runtime's own changed argument is not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProLabels.ProLabel(this.$modifier, this.$label, this.$contentType, this.$colorValue, composer, changedFlags, this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Captured changed mask of the original call; invoke ORs 1 into it before forwarding.
     */
    public final int $$changed;
}
