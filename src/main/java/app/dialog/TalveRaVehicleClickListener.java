/*
 * Routes a click either to a settings row's switch or to the fragment's view model, where it
 * selects the vehicle setting type.
 */
package app.dialog;

import android.view.View;

import nl.talririx.models.enums.TalveRaSettingType;
import nl.talririx.views.settings.SettingsNormalLayout;

import app.talvera.settings.TalveRaSettingsFragment;

/**
 * Kind picks the target type: 0 expects a SettingsNormalLayout and toggles its switch, any other
 * kind expects a TalveRaSettingsFragment.
 */
public final class TalveRaVehicleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TalveRaVehicleClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Both branches cast target, so kind and target type must agree at construction or the
        // click throws ClassCastException.
        switch (i) {
            case 0:
                ((SettingsNormalLayout) obj).switchView.toggle();
                return;
            // Sets the view model's settingType to VEHICLE; the notification listener differs only
            // in this value.
            default:
                ((TalveRaSettingsFragment) obj).getTalveRaViewModel().settingType.setValue(TalveRaSettingType.VEHICLE);
                return;
        }
    }
}
