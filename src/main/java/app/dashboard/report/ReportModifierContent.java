package app.dashboard.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;

import nl.talririx.fmx.models.data.report.Report;

import yb.b0_2;

/**
 * Recompose callback that calls ReportIcon again with the captured modifier and report.
 */
public final class ReportModifierContent implements p {
    public final int $$changed;
    public final Modifier $modifier;
    public final Report $report;

    public ReportModifierContent(Modifier modifier, Report report, int changed) {
        this.$modifier = modifier;
        this.$report = report;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Bit 0 forces ReportIcon to run instead of skipping. updateChangedFlags normalises the
        // remaining captured change bits first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportComposables.ReportIcon(this.$modifier, this.$report, (Composer) composerArg, updatedFlags);
        return b0_2.a;
    }
}
