/*
 * Action that takes the original report from the captured signal model and passes it to the view
 * model's dismissReport.
 */
package app.topcontent;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmcore.data.model.reports.BaseReport;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ShowReportAction implements Function0 {
    public final SignalViewModel.SignalModel $signal;
    public final SignalViewModel $viewModel;

    public ShowReportAction(SignalViewModel signalViewModel, SignalViewModel.SignalModel signalModel) {
        this.$viewModel = signalViewModel;
        this.$signal = signalModel;
    }

    @Override
    public final Object invoke() {
        // The report is read when the action runs, not when it is built, so it reflects the signal
        // model at invoke time.
        BaseReport originalReport = this.$signal.getOriginalReport();
        this.$viewModel.dismissReport(originalReport);
        return Unit.INSTANCE;
    }
}
