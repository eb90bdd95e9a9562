/*
 * Recompose callback that runs topReportDetails on TopReportDetailsView again with the stored
 * modifier, three strings, road and average speed.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Road;

public final class RoadInfoWrapper implements Function2 {

    public final Modifier modifier;

    public final String title;

    public final String subtitle;

    public final String details;

    public final Road road;

    /**
     * A boxed Float, so it may be null; it is passed through as it is.
     */
    public final Float averageSpeed;

    public final int changedFlags;

    public RoadInfoWrapper(Modifier modifier, String title, String subtitle, String details, Road road, Float averageSpeed, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.details = details;
        this.road = road;
        this.averageSpeed = averageSpeed;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composer, Object composerCount) {
        Composer composer1 = (Composer) composer;
        ((Number) composerCount).intValue();
        // Setting bit 0 forces the re-run, so 2 becomes 3. Title, subtitle and details are all
        // Strings, so their order must follow topReportDetails exactly.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TopReportDetailsView.INSTANCE.topReportDetails(this.modifier, this.title, this.subtitle, this.details, this.road, this.averageSpeed, composer1, i);
        return Unit.INSTANCE;
    }
}
