/*
 * On invoke, sets the visibility state to true and asks the license plate view model to add a
 * license plate. It passes a CompleteActivationAction that holds the navigation controller and
 * that same visibility state.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.feature.payment.LicensePlateViewModel;

public final class ParkingStartAction implements Function0 {
    public final NavHostController $navController;
    public final LicensePlateViewModel $viewModel;
    public final MutableState<Boolean> $visibleState;

    public ParkingStartAction(LicensePlateViewModel licensePlateViewModel, MutableState<Boolean> mutableState, NavHostController navHostController) {
        this.$viewModel = licensePlateViewModel;
        this.$visibleState = mutableState;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // The state is set before the request starts, so it is already true while the view model
        // works; the callback receives the same state object.
        this.$visibleState.setValue(Boolean.TRUE);
        CompleteActivationAction linkAccountCallback = new CompleteActivationAction(this.$navController, this.$visibleState);
        LicensePlateViewModel licensePlateViewModel = this.$viewModel;
        licensePlateViewModel.addLicensePlate(false, linkAccountCallback);
        return Unit.INSTANCE;
    }
}
