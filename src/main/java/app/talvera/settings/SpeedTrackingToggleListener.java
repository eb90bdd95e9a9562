/*
 * Toggles the track-speed setting on click. The new state is the switch's current state inverted;
 * it is logged as an event, saved as a preference and then shown on the switch.
 */
package app.talvera.settings;

import android.app.Application;
import android.view.View;

import app.analytics2.AnalyticsLogger;
import app.settings5.PreferenceKeys;
import nl.talririx.features.talvera.main.settings.TalveRaPrivacySettingsFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SpeedTrackingToggleListener implements View.OnClickListener {
    public final SettingsNormalLayout trackSpeedLayout;
    public final TalveRaPrivacySettingsFragment fragment;

    public SpeedTrackingToggleListener(SettingsNormalLayout settingsNormalLayout, TalveRaPrivacySettingsFragment talveRaPrivacySettingsFragment) {
        this.trackSpeedLayout = settingsNormalLayout;
        this.fragment = talveRaPrivacySettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Read from the switch before it changes; e.g. a checked switch gives false.
        boolean z = !this.trackSpeedLayout.switchView.isChecked();
        Application application = this.fragment.getPrivacyViewModel().getApplication();
        // The flag is sent under isOn as the string "true" or "false".
        AnalyticsLogger.logEventWithParams(application, "trip_logging_settings_track_speed", new StringParam("isOn", String.valueOf(z)));
        PreferenceKeys.talveRaSaveSpeedPerTrip.setBoolean(application, z);
        // The switch is updated last, after the preference is stored, so it shows the value that
        // was saved.
        this.trackSpeedLayout.switchView.setChecked(z);
    }
}
