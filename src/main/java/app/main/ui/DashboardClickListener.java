/*
 * Click handler that switches the main view model to the dashboard tab. The clicked view is
 * ignored, and selectTab always gets true as its second argument.
 */
package app.main.ui;

import android.view.View;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class DashboardClickListener implements View.OnClickListener {
	public final MainActivity activity;
	public DashboardClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
        activity.getViewModel().selectTab(MainViewModel.MainTab.DASHBOARD, true);
	}
}
