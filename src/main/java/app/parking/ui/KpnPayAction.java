/*
 * Click handler for the KPN Pay option: records KPN_PAY as selected, calls enableKpnPay on the
 * same view model, navigates to the ActivateSelectedPaymentMethod sub-destination, and returns
 * Unit.
 */
package app.parking.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.coroutines.NavControllerKt;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import app.model.options.PaymentMethod2;

import app.feature.payment.PaymentMethodViewModel;

public final class KpnPayAction implements Function0 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navController;

    public KpnPayAction(PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.viewModel = paymentMethodViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.setSelectedPaymentMethod(PaymentMethod2.KPN_PAY);
        // Runs after the selection is stored and before navigation begins; unlike the bank
        // transfer handler, this path goes to ActivateSelectedPaymentMethod rather than
        // ActivateEditNAW.
        this.viewModel.enableKpnPay();
        NavControllerKt.navigateSafelyToRoute(this.navController, ParkingSubDestinations.ActivateSelectedPaymentMethod.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
