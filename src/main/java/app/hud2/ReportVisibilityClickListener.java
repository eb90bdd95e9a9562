/*
 * Click handler that posts true to the view model's finishedVisible LiveData, which delivers the
 * value to its observers on the main thread.
 */
package app.hud2;

import android.view.View;

import nl.talririx.features.hud.views.activities.HUDActivity;

public final class ReportVisibilityClickListener implements View.OnClickListener {
    public final HUDActivity activity;

    public ReportVisibilityClickListener(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewModel().finishedVisible.postValue(Boolean.TRUE);
    }
}
