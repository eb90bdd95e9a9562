/*
 * Click callback for the bank transfer option. It records BANK_TRANSFER as the selected payment
 * method on the shared PaymentMethodViewModel, then sends the NavHostController to the
 * ActivateEditNAW sub-destination.
 */
package app.parking.ui;

import androidx.navigation.NavHostController;

import app.feature.payment.PaymentMethodViewModel;
import app.model.options.PaymentMethod2;
import app.core.coroutines.NavControllerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

public final class BankTransferClickAction implements Function0 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navHostController;

    public BankTransferClickAction(PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.viewModel = paymentMethodViewModel;
        this.navHostController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selection is stored first, so it is already set on the view model when
        // navigateSafelyToRoute is called with a null third argument.
        this.viewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER);
        NavControllerKt.navigateSafelyToRoute(this.navHostController, ParkingSubDestinations.ActivateEditNAW.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
