/*
 * Navigation action from the vehicle information step to the odometer step, always with
 * skippedAddVehicle=false. With no varying state, equals treats all instances as equal and
 * hashCode returns one constant, which keeps the two consistent. VehicleInformationClickListener
 * builds it after saving the vehicle information.
 */
package app.talvera.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import rge.tech.usuarios.R;

public final class ActionVehicleInformationToOdometer implements NavDirections {

    public final int actionId;

    // The argument is not used; skippedAddVehicle is always false.
    public ActionVehicleInformationToOdometer(int ignored) {
        actionId = R.id.action_talveRaOnboardingVehicleInformationFragment_to_talveRaOnboardingOdometerFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionVehicleInformationToOdometer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("skippedAddVehicle", false);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionTalveRaOnboardingVehicleInformationFragmentToTalveRaOnboardingOdometerFragment(skippedAddVehicle=false)";
    }
}
