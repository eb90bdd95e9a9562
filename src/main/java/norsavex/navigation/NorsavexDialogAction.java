/*
 * Keeps no state between calls beyond its six final fields. Each invoke builds a fresh
 * NorsavexEmailCallback from those fields and passes it, together with the context, to the
 * activation view model's observeAccount.
 */
package norsavex.navigation;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

/**
 * Starts an account check and hands the outcome to NorsavexEmailCallback, which does all the
 * routing.
 */
public final class NorsavexDialogAction implements kotlin.jvm.functions.Function0 {
    public final ActivationViewModel viewModel;
    public final Context context;
    public final ConfirmationDialogViewModel callbacks;
    public final PaymentMethodViewModel norsavexState;
    public final NavHostController navController;
    public final LicensePlateViewModel norsavexViewModel;

    /**
     * The license plate view model is stored as norsavexViewModel here and ends up in the
     * callback's dialogState field. The payment method view model is named norsavexState in both
     * classes.
     */
    public NorsavexDialogAction(ActivationViewModel activationViewModel, Context context, ConfirmationDialogViewModel confirmationDialogViewModel, PaymentMethodViewModel paymentMethodViewModel, NavHostController navHostController, LicensePlateViewModel licensePlateViewModel) {
        this.viewModel = activationViewModel;
        this.context = context;
        this.callbacks = confirmationDialogViewModel;
        this.norsavexState = paymentMethodViewModel;
        this.navController = navHostController;
        this.norsavexViewModel = licensePlateViewModel;
    }

    @Override
    public final Object invoke() {
        // The argument order must follow NorsavexEmailCallback's constructor, which takes the same
        // six types in this order.
        this.viewModel.observeAccount(this.context, new NorsavexEmailCallback(this.viewModel, this.context, this.callbacks, this.norsavexState, this.navController, this.norsavexViewModel));
        return kotlin.Unit.INSTANCE;
    }
}
