/*
 * Listener that calls inject() on the given Hilt_LauncherActivity when a context becomes
 * available; the Context argument itself is not used.
 */
package app.launcher.routing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.launcher.presentation.Hilt_LauncherActivity;

public final class LauncherContextListener implements OnContextAvailableListener {
    public final Hilt_LauncherActivity activity;

    public LauncherContextListener(Hilt_LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
