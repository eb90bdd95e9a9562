/*
 * Click handler on the vehicle settings screen that opens the odometer setting screen through the
 * navigation action between the two.
 */
package app.talvera.settings;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;
import nl.talririx.features.talvera.main.settings.TalveRaVehicleSettingsFragment;

import rge.tech.usuarios.R;

public final class VehicleSettingsOdometerClickListener implements View.OnClickListener {
    public final TalveRaVehicleSettingsFragment fragment;

    public VehicleSettingsOdometerClickListener(TalveRaVehicleSettingsFragment talveRaVehicleSettingsFragment) {
        this.fragment = talveRaVehicleSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // findNavController throws if the fragment is not inside a navigation host.
        NavController navControllerFindNavController = FragmentKt.findNavController(this.fragment);
        // Only an action id is passed, so the target screen gets no arguments; the move goes
        // through the app's navigateSafely helper.
        NavControllerKt.navigateSafely(navControllerFindNavController,
                new ActionOnlyNavDirections(R.id.action_talveRaVehicleSettingsFragment_to_talveRaOdometerSettingFragment));
    }
}
