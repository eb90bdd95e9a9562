package app.reports.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class AnimalOnRoadReportAction implements Function0 {
    public final TestMeisterViewModel viewModel;

    public AnimalOnRoadReportAction(TestMeisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs the animal-on-road incident test, as the accident and ice actions run theirs.
        this.viewModel.runIncidentTest(IncidentType.ANIMAL_ON_ROAD);
        return Unit.INSTANCE;
    }
}
