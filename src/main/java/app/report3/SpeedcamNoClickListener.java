/*
 * Answer handler for the speed camera report: a click steps the fragment's speed flow with false.
 * It pairs with SpeedcamYesClickListener, which passes true.
 */
package app.report3;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment;

public final class SpeedcamNoClickListener implements View.OnClickListener {
    public final ReportSpeedcamFragment fragment;

    public SpeedcamNoClickListener(ReportSpeedcamFragment reportSpeedcamFragment) {
        this.fragment = reportSpeedcamFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.stepSpeed(false);
    }
}
