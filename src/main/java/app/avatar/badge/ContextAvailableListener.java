package app.avatar.badge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.fmx.activities.main.Hilt_MainActivity;

/**
 * Runs the main activity's injection as soon as its context becomes available.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_MainActivity<?> activity;

    public ContextAvailableListener(Hilt_MainActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
