/*
 * Click handler that queues a ReportEntry holding the test_hud string through the view model's
 * addWarning, using the entry's one-argument constructor.
 */
package app.hud2;

import android.view.View;

import app.reportentry.ReportEntry;

import nl.talririx.features.hud.views.activities.HUDActivity;

import rge.tech.usuarios.R;

public final class TestHudClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public TestHudClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewModel().addWarning(new ReportEntry(R.string.test_hud));
    }
}
