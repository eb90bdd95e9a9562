/*
 * When run, stores false under the hudOpenedFirstTime preference and then queues a ReportEntry for
 * the menu hint string through addWarning. Unlike the one-argument entries used elsewhere, this
 * entry is built with 0, 0 and 2500L.
 */
package app.hud2;

import app.prefs.PrefKey;
import app.reportentry.ReportEntry;
import app.settings5.PreferenceKeys;

import nl.talririx.features.hud.views.activities.HUDActivity;

import rge.tech.usuarios.R;

public final class MenuHintToastRunnable implements Runnable {
    public final HUDActivity activity;

    public MenuHintToastRunnable(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PrefKey prefKey = PreferenceKeys.hudOpenedFirstTime;
        prefKey.putBoolean(this.activity, false);
        this.activity.getViewModel().addWarning(new ReportEntry(R.string.hud_menu_hint_toast, 0, 0, 2500L));
    }
}
