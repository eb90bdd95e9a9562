package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.report.Report;

/**
 * Calls extraReportDetails again with the captured modifier and report.
 */
public final class ReportItemWrapper implements Function2 {

    public final Modifier modifier;

    public final Report report;

    public final int changedFlags;

    public ReportItemWrapper(Modifier modifier, Report report, int changedFlags) {
        this.modifier = modifier;
        this.report = report;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object composerCount) {
        Composer composer1 = (Composer) composer;
        ((Number) composerCount).intValue();
        // Bit 0 forces the call to run. For example, flags 2 become 3 before updateChangedFlags.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ExtraReportDetailsViewsKt.extraReportDetails(this.modifier, this.report, composer1, i);
        return Unit.INSTANCE;
    }
}
