/*
 * Recompose callback that calls speedTrapExtraDetails again with the captured speed limit,
 * distance, modifier and label.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportTextWrapper implements Function2 {

    public final Modifier modifier;

    public final int speedLimit;

    public final String label;

    public final long distance;

    public final int changedFlags;

    /**
     * The constructor order (speedLimit, changedFlags, distance, modifier, label) matches neither
     * the field order nor the call's argument order.
     */
    public ReportTextWrapper(int speedLimit, int changedFlags, long distance, Modifier modifier, String label) {
        this.modifier = modifier;
        this.speedLimit = speedLimit;
        this.label = label;
        this.distance = distance;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        Composer composer1 = (Composer) composer;
        ((Number) composerNumber).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments follow speedTrapExtraDetails' own order, with the adjusted flags second and
        // the composer fourth; bit 0 is forced, so 2 becomes 3.
        ExtraReportDetailsViewsKt.speedTrapExtraDetails(this.speedLimit, i, this.distance, composer1, this.modifier, this.label);
        return Unit.INSTANCE;
    }
}
