/*
 * On invoke, asks the activation view model to observe the account for the given context and hands
 * it a new ActivationResultHandler built from all six captured objects. Nothing else happens here;
 * what follows the observation is up to that handler.
 */
package app.parking.ui;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;

public final class LaunchCheckAction implements Function0 {
    public final ActivationViewModel $controller;
    public final Context $context;
    public final ConfirmationDialogViewModel $launcher;
    public final PaymentMethodViewModel $stateHolder;
    public final LicensePlateViewModel $viewModel;
    public final NavHostController $navController;

    /**
     * The constructor takes the navigation controller before the license plate view model, and the
     * handler is built in that same order, so keep the two orders in step if parameters change.
     */
    public LaunchCheckAction(ActivationViewModel activationViewModel, Context context, ConfirmationDialogViewModel confirmationDialogViewModel, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController, LicensePlateViewModel licensePlateViewModel) {
        this.$controller = activationViewModel;
        this.$context = context;
        this.$launcher = confirmationDialogViewModel;
        this.$stateHolder = paymentMethodViewModel;
        this.$navController = navHostController;
        this.$viewModel = licensePlateViewModel;
    }

    @Override
    public final Object invoke() {
        // Each invoke passes a new handler instance, built from the current field values.
        this.$controller.observeAccount(this.$context, new ActivationResultHandler(this.$controller, this.$context, this.$launcher, this.$stateHolder, this.$navController, this.$viewModel));
        return Unit.INSTANCE;
    }
}
