/*
 * A click listener that opens SettingsActivity from the held QualaLinActivity, passing the boolean
 * extra cits_parking_key set to true.
 */
package app.qualalin.listeners;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.qualaLin.QualaLinActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;

public final class QualaLinSettingsButtonListener implements View.OnClickListener {
    public final QualaLinActivity activity;

    public QualaLinSettingsButtonListener(QualaLinActivity qualaLinActivity) {
        this.activity = qualaLinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity doubles as the Context for the Intent. The extra is always true on this
        // path, and this Intent matches the one QualaLinSettingsClickListener builds.
        this.activity.startActivity(new Intent(this.activity, (Class<?>) SettingsActivity.class).putExtra("cits_parking_key", true));
    }
}
