/*
 * Bridges the context-aware callback to Hilt_MainActivity.inject: once the activity reports that a
 * Context is available, the listener calls inject on the activity it was built with.
 */
package app.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.fmx.activities.main.Hilt_MainActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
	public final Hilt_MainActivity activity;
	public ContextAvailableListener(Hilt_MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onContextAvailable(Context context) {
			activity.inject();
	}
}
