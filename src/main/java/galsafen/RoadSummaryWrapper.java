/*
 * Recompose callback that calls topReportTitle again with the captured modifier, title, road and
 * average speed.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Road;

public final class RoadSummaryWrapper implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final Road road;

    /**
     * A nullable boxed Float, handed through unchanged.
     */
    public final Float averageSpeed;

    public final int changedFlags;

    public RoadSummaryWrapper(Modifier modifier, String title, Road road, Float averageSpeed, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.road = road;
        this.averageSpeed = averageSpeed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object composerNumber) {
        Composer composer1 = (Composer) composer;
        ((Number) composerNumber).intValue();
        // Bit 0 forces the call, so 0 becomes 1. The composer's Number argument is checked by the
        // cast but its value is not used.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TopReportDetailsView.INSTANCE.topReportTitle(this.modifier, this.title, this.road, this.averageSpeed, composer1, i);
        return Unit.INSTANCE;
    }
}
