/*
 * Click handler that reports the user passed the current report after first clearing the view
 * model's reportHandled flag.
 */
package app.hud2;

import android.view.View;

import app.report2.ReportViewModel;
import app.reportactions.ReportAction;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class PassReportClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public PassReportClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportViewModel viewModel = this.activity.getViewModel();
        // Resetting reportHandled before the action is what sets this apart from
        // ReportPassedClickListener.
        viewModel.reportHandled = false;
        viewModel.onReportAction(ReportAction.USER_PASSED_REPORT, false);
    }
}
