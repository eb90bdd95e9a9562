package app.reports.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class IceOnRoadReportAction implements Function0 {
    public final TestMeisterViewModel viewModel;

    public IceOnRoadReportAction(TestMeisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Same call as the other incident actions, with the ice-on-the-road type.
        this.viewModel.runIncidentTest(IncidentType.ICE_ON_THE_ROAD);
        return Unit.INSTANCE;
    }
}
