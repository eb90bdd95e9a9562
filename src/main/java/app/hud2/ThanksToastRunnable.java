/*
 * When run, queues a ReportEntry holding the thanks_hud_toast string through the view model's
 * addWarning, so it can be posted to a Handler or any executor.
 */
package app.hud2;

import app.reportentry.ReportEntry;

import nl.talririx.features.hud.views.activities.HUDActivity;

import rge.tech.usuarios.R;

public final class ThanksToastRunnable implements Runnable {
    public final HUDActivity activity;

    public ThanksToastRunnable(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.getViewModel().addWarning(new ReportEntry(R.string.thanks_hud_toast));
    }
}
