/*
 * Recompose callback that runs trafficSignExtraDetails again with the captured modifier and label.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelWrapper implements Function2 {

    public final Modifier modifier;

    public final String label;

    public final int changedFlags;

    public LabelWrapper(Modifier modifier, String label, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        Composer composer1 = (Composer) composer;
        ((Number) composerNumber).intValue();
        // Forcing bit 0 (for example, 2 becomes 3) keeps the restarted call from being skipped.
        // The composer's Number argument is cast but its value is unused.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ExtraReportDetailsViewsKt.trafficSignExtraDetails(this.modifier, this.label, composer1, i);
        return Unit.INSTANCE;
    }
}
