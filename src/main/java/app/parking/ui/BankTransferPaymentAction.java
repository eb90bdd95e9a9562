/*
 * Click handler for the bank transfer option. It records BANK_TRANSFER as the selected payment
 * method on the view model, navigates to the ActivateEditNAW sub-destination, and returns Unit.
 */
package app.parking.ui;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.coroutines.NavControllerKt;

import nl.talririx.parking.domain.navigation.ParkingSubDestinations;

import app.model.options.PaymentMethod2;

import app.feature.payment.PaymentMethodViewModel;

public final class BankTransferPaymentAction implements Function0 {
    public final PaymentMethodViewModel viewModel;
    public final NavHostController navController;

    public BankTransferPaymentAction(PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController) {
        this.viewModel = paymentMethodViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selection is stored first, so the view model already holds the choice by the time
        // navigation starts.
        this.viewModel.setSelectedPaymentMethod(PaymentMethod2.BANK_TRANSFER);
        NavControllerKt.navigateSafelyToRoute(this.navController, ParkingSubDestinations.ActivateEditNAW.INSTANCE, null);
        return Unit.INSTANCE;
    }
}
