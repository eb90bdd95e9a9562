/*
 * Dismiss listener tied to a MainActivity. Its onDismiss body is empty, so dismissing a dialog
 * runs no action from this class.
 */
package app.main.ui;

import android.content.DialogInterface;

import nl.talririx.fmx.activities.main.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
	public DismissListener(MainActivity activity) {
		this.activity = activity;
	}
	public final MainActivity activity;
	@Override
	public final void onDismiss(DialogInterface p1) {
	}
}
