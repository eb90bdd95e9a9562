/*
 * Replays ReportProgressItemKt.ProgressItemForReport for one stored Report, modifier and click
 * callback each time Compose calls it with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Report;

public final class ReportDetailContent implements Function2 {

    public final Report report;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int changedFlags;

    public ReportDetailContent(Report report, Modifier modifier, Function1 onClick, int changedFlags) {
        this.report = report;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The saved flags get bit 0 set, Compose's force marker, and go through updateChangedFlags
        // before the call, so 4 becomes 5 first.
        ReportProgressItemKt.ProgressItemForReport(this.report, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
