/*
 * Click listener that closes the given alert activity: any click on a view it is set on calls
 * finish on that activity.
 */
package telvavex;

import android.view.View;

import nl.talririx.controllers.activities.telvavex.TelvaVexAlertActivity;

public final class TelvaVexCloseListener implements View.OnClickListener {

    public final TelvaVexAlertActivity activity;

    public TelvaVexCloseListener(TelvaVexAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
