/*
 * Click handler for the license plate activation step. It raises a shared loading flag, then asks
 * the LicensePlateViewModel to add a license plate. It hands that call a CompleteActivationAction
 * built on the same loading state and NavHostController, so that callback can lower the flag and
 * navigate onward.
 */
package app.parking.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavHostController;

import app.feature.payment.LicensePlateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivateOnClickAction implements Function0 {
    public final LicensePlateViewModel viewModel;
    public final MutableState loadingState; // MutableState<Boolean>
    public final NavHostController navController;

    public ActivateOnClickAction(LicensePlateViewModel viewModel, MutableState loadingState, NavHostController navController) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        final Boolean bool = Boolean.TRUE;
        // The flag is raised before addLicensePlate is called, so it is already true whatever that
        // call does synchronously.
        loadingState.setValue(bool);
        CompleteActivationAction completeActivationAction = new CompleteActivationAction(navController, loadingState);
        viewModel.getClass();
        viewModel.addLicensePlate(false, completeActivationAction);
        return Unit.INSTANCE;
    }
}
