/*
 * Click callback for this PaymentMethod2 option. It selects the method on the
 * PaymentMethodViewModel, calls the view model's enable method for it on the same instance, then
 * navigates to the SelectedPaymentMethod sub-destination.
 */
package app.parking.ui;

import androidx.navigation.NavHostController;

import app.feature.payment.PaymentMethodViewModel;
import app.model.options.PaymentMethod2;
import app.core.coroutines.NavControllerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class KpnPayClickAction implements Function0 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navHostController;

    public KpnPayClickAction(PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.viewModel = paymentMethodViewModel;
        this.navHostController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PaymentMethodViewModel paymentMethodViewModel = this.viewModel;
        // Selecting and enabling both happen on one local reference, and both finish before
        // navigateSafelyToRoute is called.
        paymentMethodViewModel.setSelectedPaymentMethod(PaymentMethod2.KPN_PAY);
        paymentMethodViewModel.enableKpnPay();
        // Unlike the bank transfer action, this one goes to SelectedPaymentMethod rather than to
        // the ActivateEditNAW form, again with a null third argument.
        NavControllerKt.navigateSafelyToRoute(this.navHostController, ParkingSubDestinations.SelectedPaymentMethod.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
