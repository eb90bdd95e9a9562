/*
 * Callback that, when invoked, moves the main activity's GalsaFen view model to its DETAILS report
 * screen state and returns Unit.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmx.activities.main.MainActivity;
import galsafen.GalsaFenViewModel;

public final class ShowDetailsAction implements Function0 {
    public final MainActivity activity;

    public ShowDetailsAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.TAG_NONE;
        GalsaFenViewModel dashboardViewModel = this.activity.getGalsaFenViewModel();
        // It keeps no state, so each invocation repeats the same request.
        dashboardViewModel.showReportState(GalsaFenViewModel.ReportScreenState.DETAILS);
        return Unit.INSTANCE;
    }
}
