/*
 * Replays the report list item composable with the report and content callback it was built with,
 * whenever Function2 is called with a Composer. The int given to invoke is ignored in favour of
 * the changed mask captured in the constructor.
 */
package app.dashboard.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.models.data.report.Report;

import kotlin.Unit;

public final class ReportContent implements Function2 {
    public final Function0 $content;
    public final int $$changed;
    public final Report $report;

    public ReportContent(Report report, Function0 content, int changed) {
        this.$report = report;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The saved mask gets bit 0 set before updateChangedFlags runs, e.g. 8 becomes 9; the
        // incoming int plays no part.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportComposables.ReportListItem(this.$report, this.$content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
