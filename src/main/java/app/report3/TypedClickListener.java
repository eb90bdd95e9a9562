/*
 * One click listener class serves two unrelated fragments, chosen by an integer type. Type 0
 * closes a ghost driver report, and any other type navigates from the vehicle settings screen to
 * the license plate settings screen.
 */
package app.report3;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.base.fragment.BaseBindingFragment;
import app.core.coroutines.NavControllerKt;

import nl.talririx.controllers.fragments.report.ReportGhostDriverCall112Fragment;
import nl.talririx.features.talvera.main.settings.TalveRaVehicleSettingsFragment;

import rge.tech.usuarios.R;

public final class TypedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes the fragment's required class: 0 needs a
     * ReportGhostDriverCall112Fragment, any other value a TalveRaVehicleSettingsFragment, or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final BaseBindingFragment fragment;

    public TypedClickListener(BaseBindingFragment baseBindingFragment, int type) {
        this.type = type;
        this.fragment = baseBindingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 closes the ghost driver report; any other type opens the license plate settings
        switch (this.type) {
            case 0:
                ((ReportGhostDriverCall112Fragment) this.fragment).closeReport();
                return;
            default:
                // The navigation goes through navigateSafely with an action-only direction, so no
                // arguments reach the license plate settings destination.
                NavControllerKt.navigateSafely(FragmentKt.findNavController((TalveRaVehicleSettingsFragment) this.fragment), new ActionOnlyNavDirections(R.id.action_talveRaVehicleSettingsFragment_to_talveRaLicensePlateSettingsFragment));
                return;
        }
    }
}
