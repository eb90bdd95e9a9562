/*
 * Completion callback for the license plate step. It lowers the shared loading flag, then
 * navigates to the ActivateComplete sub-destination through the safe navigation helper.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class CompleteActivationAction implements Function0 {
    public final NavHostController navController;
    public final MutableState loadingState; // MutableState<Boolean>

    public CompleteActivationAction(NavHostController navController, MutableState loadingState) {
        this.navController = navController;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        // This is the same MutableState that ActivateOnClickAction set to true. Resetting it here
        // ends that loading state before navigation starts.
        loadingState.setValue(Boolean.FALSE);
        ParkingSubDestinations.ActivateComplete activateComplete = ParkingSubDestinations.ActivateComplete.INSTANCE;
        NavControllerKt.navigateSafelyToRoute(navController, activateComplete, null);
        return Unit.INSTANCE;
    }
}
