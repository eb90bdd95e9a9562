/*
 * Click listener whose kind selects the action: 0 saves the vehicle information and moves to the
 * odometer step, and any other value calls changeSpeed(true) on a max speed report fragment.
 */
package app.talvera.onboarding;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.base.fragment.BaseBindingFragment;

import app.core.coroutines.NavControllerKt;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingVehicleInformationFragment;

public final class VehicleInformationClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseBindingFragment view;

    public VehicleInformationClickListener(BaseBindingFragment baseBindingFragment, int i) {
        this.kind = i;
        this.view = baseBindingFragment;
    }

    @Override
    public final void onClick(View v) {
        BaseBindingFragment baseBindingFragment = this.view;
        switch (kind) {
            case 0:
                TalveRaOnboardingVehicleInformationFragment talveRaOnboardingVehicleInformationFragment = (TalveRaOnboardingVehicleInformationFragment) baseBindingFragment;
                // Saving comes first, so the information is stored before this screen is left.
                talveRaOnboardingVehicleInformationFragment.saveVehicleInfo();
                // Navigates with ActionVehicleInformationToOdometer, whose constructor argument 0
                // is not used.
                NavControllerKt.navigateSafely(FragmentKt.findNavController(talveRaOnboardingVehicleInformationFragment), new ActionVehicleInformationToOdometer(0));
                return;
            default:
                ReportMaxSpeedFragment reportMaxSpeedFragment = (ReportMaxSpeedFragment) baseBindingFragment;
                reportMaxSpeedFragment.changeSpeed(true);
                return;
        }
    }
}
