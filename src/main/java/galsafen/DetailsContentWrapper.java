/*
 * Re-runs the speed-cam extra-details composable with the arguments it captured at first
 * composition, so the Compose runtime can recompose that call on its own. The runtime passes in
 * the current Composer and an Integer, and the Integer is only checked for null.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DetailsContentWrapper implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final String $overrideText;
    public final int $value;

    public DetailsContentWrapper(Modifier modifier, int value, boolean enabled, String overrideText, int changed, int changed1) {
        this.$modifier = modifier;
        this.$value = value;
        this.$enabled = enabled;
        this.$overrideText = overrideText;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored changed mask before passing it on, which in Compose
        // marks this restart as forced so it is not skipped. The second mask goes through
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ExtraReportDetailsViewsKt.speedCamExtraDetails(this.$modifier, this.$value, this.$enabled, this.$overrideText, composer, updateChangedFlags, this.$changed1);
        return Unit.INSTANCE;
    }
}
