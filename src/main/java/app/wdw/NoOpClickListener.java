package app.wdw;

import android.view.View;

import nl.talririx.controllers.activities.wdw.WdwAlertActivity;

/**
 * Leaves the alert open and starts nothing; only the static read below runs.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialized.
        int initFlag = WdwAlertActivity.initFlag;
    }
}
