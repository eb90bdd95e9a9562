/*
 * Click handler that calls sendReport on the wrapped max speed report fragment whenever its view
 * is clicked. The view itself is ignored.
 */
package app.report3;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;

public final class MaxSpeedInfoClickListener implements View.OnClickListener {
    public final ReportMaxSpeedFragment fragment;

    public MaxSpeedInfoClickListener(ReportMaxSpeedFragment reportMaxSpeedFragment) {
        this.fragment = reportMaxSpeedFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.sendReport();
    }
}
