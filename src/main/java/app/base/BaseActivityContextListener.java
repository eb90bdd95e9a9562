/*
 * Runs the held activity's inject call when the activity reports its context is available; the
 * supplied context is ignored, and each callback calls inject again.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.controllers.activities.base.Hilt_BaseActivity;

public final class BaseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_BaseActivity activity;

    public BaseActivityContextListener(Hilt_BaseActivity hilt_BaseActivity) {
        this.activity = hilt_BaseActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
