/*
 * Click listener that closes the WdwAlertActivity it was built with.
 */
package app.wdw;

import android.view.View;

import nl.talririx.controllers.activities.wdw.WdwAlertActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final WdwAlertActivity activity;

    public CloseActivityClickListener(WdwAlertActivity wdwAlertActivity) {
        this.activity = wdwAlertActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WdwAlertActivity wdwAlertActivity = this.activity;
        // Reading the static field makes sure the activity class is initialized.
        int initFlag = WdwAlertActivity.initFlag;
        // finish only asks the framework to close the activity; the listener keeps its reference
        // afterwards.
        wdwAlertActivity.finish();
    }
}
