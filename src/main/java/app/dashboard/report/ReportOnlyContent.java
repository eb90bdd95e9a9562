/*
 * Replays the report description composable for one saved report whenever Function2 runs with a
 * Composer, using the changed mask given at construction.
 */
package app.dashboard.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.models.data.report.Report;

import kotlin.Unit;

public final class ReportOnlyContent implements Function2 {
    public final int $$changed;
    public final Report $report;

    public ReportOnlyContent(Report report, int changed) {
        this.$report = report;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 of the stored mask is set first, e.g. 0 becomes 1, then updateChangedFlags adjusts
        // it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportComposables.ReportDescription(this.$report, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
