/*
 * Recompose callback that calls trafficJamExtraDetails again with the captured modifier, the two
 * colour longs and both flag words.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorWrapper implements Function2 {

    public final Modifier modifier;

    public final long primaryColor;

    public final long secondaryColor;

    public final int changedFlags;

    public final int defaultFlags;

    public ColorWrapper(Modifier modifier, long primaryColor, long secondaryColor, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }


    @Override
    public final Object invoke(Object composer, Object defaultFlags) {
        Composer composer1 = (Composer) composer;
        ((Number) defaultFlags).intValue();
        // Only changedFlags gets bit 0 forced on, so 4 becomes 5. defaultFlags is passed through
        // unchanged as the last argument.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ExtraReportDetailsViewsKt.trafficJamExtraDetails(this.modifier, this.primaryColor, this.secondaryColor, composer1, i, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
