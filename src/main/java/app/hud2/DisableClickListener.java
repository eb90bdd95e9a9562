/*
 * Click handler that rates the current report negatively by calling the view model's rateReport
 * with false.
 */
package app.hud2;

import android.view.View;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class DisableClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public DisableClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewModel().rateReport(false);
    }
}
