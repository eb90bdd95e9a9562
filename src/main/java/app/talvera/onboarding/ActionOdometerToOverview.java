/*
 * Navigation action from the odometer step to the overview step whose only argument is
 * skippedAddVehicle. The flag drives equals, hashCode, the argument bundle and toString alike, so
 * two actions with the same flag are interchangeable.
 */
package app.talvera.onboarding;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import rge.tech.usuarios.R;

public final class ActionOdometerToOverview implements NavDirections {
    public final boolean skippedAddVehicle;
    public final int actionId;

    public ActionOdometerToOverview(boolean skippedAddVehicle) {
        this.skippedAddVehicle = skippedAddVehicle;
        this.actionId = R.id.action_talveRaOnboardingOdometerFragment_to_talveRaOnboardingOverviewFragment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionOdometerToOverview)) {
                return false;
            }
            return skippedAddVehicle == ((ActionOdometerToOverview) other).skippedAddVehicle;
        } else return true;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key is the same one the other onboarding actions use; e.g. an action built with true
        // yields a bundle where skippedAddVehicle is true.
        result.putBoolean("skippedAddVehicle", this.skippedAddVehicle);
        return result;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.skippedAddVehicle);
    }

    @Override
    public final String toString() {
        return "ActionTalveRaOnboardingOdometerFragmentToTalveRaOnboardingOverviewFragment(skippedAddVehicle=" + this.skippedAddVehicle + ")";
    }
}
