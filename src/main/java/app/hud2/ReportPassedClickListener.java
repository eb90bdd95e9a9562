/*
 * Click handler that sends USER_PASSED_REPORT with a false flag and leaves reportHandled as it is,
 * unlike PassReportClickListener, which clears that flag first.
 */
package app.hud2;

import android.view.View;

import app.report2.ReportViewModel;
import app.reportactions.ReportAction;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class ReportPassedClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public ReportPassedClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ReportViewModel viewModel = this.activity.getViewModel();
        viewModel.onReportAction(ReportAction.USER_PASSED_REPORT, false);
    }
}
