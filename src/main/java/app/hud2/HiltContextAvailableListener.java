/*
 * Hooks into the activity's context-available callback and calls its inject() there, so dependency
 * injection runs once the activity has a Context.
 */
package app.hud2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.hud.views.activities.Hilt_HUDActivity;

public final class HiltContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_HUDActivity activity;

    public HiltContextAvailableListener(Hilt_HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
