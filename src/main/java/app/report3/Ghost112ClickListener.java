/*
 * Click handler that closes the report of the wrapped ReportGhostDriverCall112Fragment each time
 * its view is tapped; it keeps no other state.
 */
package app.report3;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportGhostDriverCall112Fragment;

public final class Ghost112ClickListener implements View.OnClickListener {
    public final ReportGhostDriverCall112Fragment fragment;

    public Ghost112ClickListener(ReportGhostDriverCall112Fragment reportGhostDriverCall112Fragment) {
        this.fragment = reportGhostDriverCall112Fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.closeReport();
    }
}
