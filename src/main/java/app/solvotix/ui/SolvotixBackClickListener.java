/*
 * Click handler that forwards to the activity's onBackPressed, so the button goes through the same
 * back handling as the system back key.
 */
package app.solvotix.ui;

import android.view.View;

import nl.talririx.controllers.activities.solvotix.SolvotixActivity;

public final class SolvotixBackClickListener implements View.OnClickListener {
    public final SolvotixActivity activity;

    public SolvotixBackClickListener(SolvotixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex = SolvotixActivity.DEFAULT_INDEX;
        this.activity.onBackPressed();
    }
}
