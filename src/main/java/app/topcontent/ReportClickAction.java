package app.topcontent;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * Click handler that passes the signal's original report to the report callback.
 */
public final class ReportClickAction implements nc.a_2 {
    public final nc.l_2<BaseReport, yb.b0_2> $onReport;
    public final SignalViewModel.SignalModel $viewState;

    public ReportClickAction(
            nc.l_2<? super BaseReport, yb.b0_2> function1, SignalViewModel.SignalModel signalModel) {
        this.$onReport = (nc.l_2<BaseReport, yb.b0_2>) function1;
        this.$viewState = signalModel;
    }

    @Override
    public final Object invoke() {
        SignalViewModel.SignalModel signalModel = this.$viewState;
        // A null view state throws NullPointerException here, so callers must supply one.
        this.$onReport.invoke(signalModel.originalReport);
        return yb.b0_2.a;
    }
}
