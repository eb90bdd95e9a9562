/*
 * Click handler that calls submitDirection on the wrapped direction report fragment for every
 * click on its view.
 */
package app.report3;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment;

public final class WithDirectionInfoClickListener implements View.OnClickListener {
    public final ReportWithDirectionFragment fragment;

    public WithDirectionInfoClickListener(ReportWithDirectionFragment reportWithDirectionFragment) {
        this.fragment = reportWithDirectionFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submitDirection();
    }
}
