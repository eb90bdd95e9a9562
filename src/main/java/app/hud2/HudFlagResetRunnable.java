/*
 * When run, clears the activity's useInstantTransitions flag, so later detail-panel show and hide
 * steps use the slide animations again.
 */
package app.hud2;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class HudFlagResetRunnable implements Runnable {
    public final HUDActivity activity;

    public HudFlagResetRunnable(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.useInstantTransitions = false;
    }
}
