/*
 * One callback type that does one of two jobs, chosen by an integer; the meaning and the required
 * type of target are tied to that integer.
 */
package app.licenseplate;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations;

import app.core.coroutines.NavControllerKt;

import vms.VmsPortal;

import kotlin.Unit;

// Navigates to the add-plate destination or sets a flag state, depending on the action type.
public final class NavigateOrShowAction implements kotlin.jvm.functions.Function0 {
    public final int actionType;
    public final Object target;

    /**
     * Arguments arrive as target then type. Type 0 must come with a NavHostController and any
     * other type with a MutableState<Boolean>, or the cast in invoke throws.
     */
    public NavigateOrShowAction(Object target, int type) {
        this.actionType = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int actionType = this.actionType;
        Object target = this.target;

        switch (actionType) {
            case 0:
                // Navigation is requested with no extra options.
                NavControllerKt.navigateSafelyToRoute((NavHostController) target, LicensePlateManagementDestinations.Add.INSTANCE, null);
                return Unit.INSTANCE;

            default:
                // Every nonzero type falls here, and the flag is always set to true, never
                // cleared.
                Object stateObj = target;
                MutableState<Boolean> state = (MutableState<Boolean>) stateObj;
                boolean trueValue = true;
                VmsPortal.setFlagState(state, trueValue);
                return Unit.INSTANCE;
        }
    }
}
