/*
 * Answer handler for the speed camera report: a click steps the fragment's speed flow with true.
 * It pairs with SpeedcamNoClickListener, which passes false.
 */
package app.report3;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment;

public final class SpeedcamYesClickListener implements View.OnClickListener {
    public final ReportSpeedcamFragment fragment;

    public SpeedcamYesClickListener(ReportSpeedcamFragment reportSpeedcamFragment) {
        this.fragment = reportSpeedcamFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.stepSpeed(true);
    }
}
