/*
 * Calls the main activity's inject method whenever it reports its context as available; the
 * context passed in is ignored.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.app.Hilt_MainComponentActivity;

public final class MainContextListener implements OnContextAvailableListener {
    public final Hilt_MainComponentActivity activity;

    public MainContextListener(Hilt_MainComponentActivity hilt_MainComponentActivity) {
        this.activity = hilt_MainComponentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
