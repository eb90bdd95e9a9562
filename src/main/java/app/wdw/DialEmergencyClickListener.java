/*
 * Click listener that opens the phone dialer from a WdwAlertActivity with a fixed number filled
 * in.
 */
package app.wdw;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nl.talririx.controllers.activities.wdw.WdwAlertActivity;

public final class DialEmergencyClickListener implements View.OnClickListener {
    public final WdwAlertActivity activity;

    public DialEmergencyClickListener(WdwAlertActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialized.
        int initFlag = WdwAlertActivity.initFlag;
        // ACTION_DIAL only shows the dialer with the number; the user still has to start the call,
        // so no call permission is needed.
        Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel: " + "112"));
        this.activity.startActivity(localIntent);
    }
}
