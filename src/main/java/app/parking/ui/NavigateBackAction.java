/*
 * Asks the activation view model to send an SMS, passing false and a callback that navigates to
 * the ActivateVerifyCode destination.
 */
package app.parking.ui;

import androidx.navigation.NavHostController;
import app.feature.payment.ActivationViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateBackAction implements Function0 {
    public final ActivationViewModel activationViewModel;
    public final NavHostController navController;

    public NavigateBackAction(ActivationViewModel activationViewModel, NavHostController navHostController) {
        this.activationViewModel = activationViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        // Navigation happens only if sendSms invokes this callback; invoke itself returns Unit as
        // soon as sendSms returns.
        Function0<Unit> callback = () -> { app.core.coroutines.NavControllerKt.navigateSafelyToRoute(navController, nl.talririx.parking.domain.navigation.ParkingSubDestinations.ActivateVerifyCode.INSTANCE,
                null); return Unit.INSTANCE; };
        activationViewModel.sendSms(false, callback);
        return Unit.INSTANCE;
    }
}
