/*
 * Click action that hands the report stored in the captured signal model to the onReport callback.
 */
package app.topcontent;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportClickAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<BaseReport, kotlin.Unit> $onReport;
    public final SignalViewModel.SignalModel $viewState;

    public ReportClickAction(
            kotlin.jvm.functions.Function1<? super BaseReport, kotlin.Unit> function1, SignalViewModel.SignalModel signalModel) {
        this.$onReport = (kotlin.jvm.functions.Function1<BaseReport, kotlin.Unit>) function1;
        this.$viewState = signalModel;
    }

    @Override
    public final Object invoke() {
        SignalViewModel.SignalModel signalModel = this.$viewState;
        // A null signal model throws NullPointerException here, so the model must be non-null when
        // this runs. A null report inside the model is passed on as is.
        this.$onReport.invoke(signalModel.getOriginalReport());
        return kotlin.Unit.INSTANCE;
    }
}
