package app.reports.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class WrongWayDriverReportAction implements Function0 {
    public final TestMeisterViewModel viewModel;

    public WrongWayDriverReportAction(TestMeisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functions2.Function0
    public final Object invoke() {
        // Uses mask 507 rather than the 1019 of the other incident actions, so a different set of
        // parameters takes its defaults.
        TestMeisterViewModel.runIncidentTest$default(this.viewModel, null, null, IncidentType.WRONG_WAY_DRIVER, null, null, null, null, 507);
        return Unit.INSTANCE;
    }
}
