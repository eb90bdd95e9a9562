/*
 * Click handler that sends USER_RATED_REPORT to the view model with a true flag, where the pass
 * listeners send USER_PASSED_REPORT with false.
 */
package app.hud2;

import android.view.View;

import app.report2.ReportViewModel;
import app.reportactions.ReportAction;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class RateReportClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public RateReportClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportViewModel viewModel = this.activity.getViewModel();
        viewModel.onReportAction(ReportAction.USER_RATED_REPORT, true);
    }
}
