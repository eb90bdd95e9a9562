/*
 * Captures a BaseReport and a one-argument callback; invoke hands the report to the callback and
 * returns Unit, so a handler taking no parameters still carries the report.
 */
package app.composables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportClickAction implements Function0 {

    public final Function1 onReport;

    public final BaseReport report;

    public ReportClickAction(Function1 function, BaseReport baseReport) {
        this.onReport = function;
        this.report = baseReport;
    }

    @Override
    public final Object invoke() {
        this.onReport.invoke(this.report);
        return Unit.INSTANCE;
    }
}
