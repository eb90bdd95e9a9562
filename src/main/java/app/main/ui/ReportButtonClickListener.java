package app.main.ui;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.report.GalsaFenActivity;
import nl.talririx.fmx.activities.main.MainActivity;

public final class ReportButtonClickListener implements View.OnClickListener {
	public ReportButtonClickListener(MainActivity activity) {
		this.activity = activity;
	}
	public final MainActivity activity;
	/**
	 * Each click launches GalsaFenActivity with an explicit intent. The clicked view is
	 * ignored.
	 */
	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, GalsaFenActivity.class));
	}
}
