/*
 * Stores an EventAhead.Report with its modifier and click callback and, on invoke, recomposes
 * ReportProgressItemKt.ProgressItemForEventAhead with them under the given composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.service.lookahead.model.EventAhead;

public final class EventAheadReportContent implements Function2 {

    public final EventAhead.Report eventReport;
    public final Modifier modifier;
    public final Function1 onClick;
    public final int changedFlags;

    public EventAheadReportContent(EventAhead.Report report, Modifier modifier, Function1 onClick, int changedFlags) {
        this.eventReport = report;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is OR-ed into the saved flags to mark this call as forced before
        // updateChangedFlags adapts them; with saved flags 0 the callee receives the result for 1.
        ReportProgressItemKt.ProgressItemForEventAhead(this.eventReport, this.modifier, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
