package app.talvera.settings;

import android.view.View;

import nl.talririx.models.enums.TalveRaSettingType;

public final class PrivacySettingClickListener implements View.OnClickListener {
    public final TalveRaSettingsFragment fragment;

    public PrivacySettingClickListener(TalveRaSettingsFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // Only sets the value; whatever observes talveRaSettingType reacts to the PRIVACY
        // choice.
        this.fragment.getTalveRaViewModel().settingType.setValue(TalveRaSettingType.PRIVACY);
    }
}
