/*
 * Holds a BaseReport and a selection callback; invoke delivers the report to onSelect and returns
 * Unit, so the pair can serve where a no-argument function is expected.
 */
package app.composables3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportSelectAction implements Function0 {

    public final Function1 onSelect;
    public final BaseReport report;

    public ReportSelectAction(Function1 onSelect, BaseReport report) {
        this.onSelect = onSelect;
        this.report = report;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.report);
        return Unit.INSTANCE;
    }
}
