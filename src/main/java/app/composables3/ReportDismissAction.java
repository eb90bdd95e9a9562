/*
 * Pairs a BaseReport with a one-argument callback; invoke passes that report to onReport and
 * returns Unit, turning a report-specific handler into a no-argument one.
 */
package app.composables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportDismissAction implements Function0 {

    public final Function1 onReport;

    public final BaseReport report;

    public ReportDismissAction(Function1 function, BaseReport baseReport) {
        this.onReport = function;
        this.report = baseReport;
    }

    @Override
    public final Object invoke() {
        this.onReport.invoke(this.report);
        return Unit.INSTANCE;
    }
}
