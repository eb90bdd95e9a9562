/*
 * Click listener that opens SettingsActivity from the main activity with an explicit intent.
 */
package app.main.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.fmx.activities.main.MainActivity;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.TAG_NONE;
        Context context = this.activity;
        // Starting from the activity itself keeps the settings screen in the activity's task
        // without needing a new-task flag.
        context.startActivity(new Intent(context, SettingsActivity.class));
    }
}
