/*
 * Click handler that rates the current report positively by passing true to rateReport, where
 * DisableClickListener passes false.
 */
package app.hud2;

import android.view.View;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class EnableClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public EnableClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewModel().rateReport(true);
    }
}
