/*
 * Replays the report icon composable with the modifier and report it was built with each time
 * Function2 is invoked with a Composer. The changed mask comes from the constructor, and the int
 * argument to invoke is only unboxed.
 */
package app.dashboard.report;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.models.data.report.Report;

import kotlin.Unit;

public final class ReportModifierContent implements Function2 {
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
        // Bit 0 is forced on the stored mask before updateChangedFlags, e.g. 2 becomes 3, and the
        // result goes straight to ReportIcon.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReportComposables.ReportIcon(this.$modifier, this.$report, (Composer) composerArg, updatedFlags);
        return Unit.INSTANCE;
    }
}
