/*
 * Runs the Hilt injection of the reports list activity once its context becomes available. The
 * activity's injected flag turns every later call into a no-op.
 */
package app.reports.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.menu.presentation.reportslist.Hilt_ReportsListActivity;
import nl.talririx.menu.presentation.reportslist.ReportsListActivity;

public final class ReportsListContextListener implements OnContextAvailableListener {
    public final Hilt_ReportsListActivity activity;

    public ReportsListContextListener(Hilt_ReportsListActivity activity) {
        this.activity = activity;
    }

    /**
     * Injects once; ReportsListActivity has no injected fields, so only the component's type is
     * checked.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the work, so a repeated callback skips the casts below.
        if (!activity.injected) {
            activity.injected = true;
            // The cast throws ClassCastException if the generated component does not implement
            // ReportsEntryPoint.
            ReportsEntryPoint injector = (ReportsEntryPoint) activity.generatedComponent();
            // This cast also throws if the activity is not a ReportsListActivity.
            ReportsListActivity reportsListActivity = (ReportsListActivity) activity;
            injector.getClass();
        }
    }
}
