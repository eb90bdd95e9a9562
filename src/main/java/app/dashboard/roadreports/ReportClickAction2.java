/*
 * Adapts a one-argument report callback into a no-argument action: it keeps the callback and one
 * Report, and each call to invoke passes that same report to the callback and returns Unit.
 */
package app.dashboard.roadreports;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmx.models.data.report.Report;

public final class ReportClickAction2 implements Function0 {
    public final Function1 $onReport;
    public final Report $report;

    public ReportClickAction2(Function1 onReport, Report report) {
        this.$onReport = onReport;
        this.$report = report;
    }

    @Override
    public final Object invoke() {
        this.$onReport.invoke(this.$report);
        return Unit.INSTANCE;
    }
}
