package app.reports.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class WrongWayDriverReportAction implements Function0 {
    public final TestMeisterViewModel viewModel;

    public WrongWayDriverReportAction(TestMeisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Same call as the other incident actions, with the wrong-way driver type.
        this.viewModel.runIncidentTest(IncidentType.WRONG_WAY_DRIVER);
        return Unit.INSTANCE;
    }
}
