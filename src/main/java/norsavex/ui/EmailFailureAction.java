/*
 * A no-argument action that clears the presenter's error every time it is invoked. Only when the
 * error is SendEmailFailed does it also reload the account. It hands the result to an
 * EmailStateCallback built from the same presenter, context, dialog, payment and licence plate
 * view models and navigation controller.
 */
package norsavex.ui;

import android.content.Context;

import androidx.navigation.NavHostController;

import app.feature.payment.ActivationViewModel;
import app.feature.payment.LicensePlateViewModel;
import app.feature.payment.PaymentMethodViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import nl.talririx.parking.domain.model.Parking4411Error;

public final class EmailFailureAction implements kotlin.jvm.functions.Function0 {
    public final Parking4411Error error;
    public final ActivationViewModel presenter;
    public final Context context;
    public final ConfirmationDialogViewModel dialog;
    public final PaymentMethodViewModel uiState;
    public final NavHostController navController;
    public final LicensePlateViewModel formState;

    public EmailFailureAction(Parking4411Error error, ActivationViewModel presenter, Context context, ConfirmationDialogViewModel dialog, PaymentMethodViewModel uiState, NavHostController navController, LicensePlateViewModel formState) {
        this.error = error;
        this.presenter = presenter;
        this.context = context;
        this.dialog = dialog;
        this.uiState = uiState;
        this.navController = navController;
        this.formState = formState;
    }

    @Override
    public Object invoke() {
        // The type check decides the branch; any other error, including null, only clears the
        // error.
        if (this.error instanceof Parking4411Error.SendEmailFailed) {
            // The error is cleared before the reload starts, so an error the callback sets, even
            // synchronously, is not erased afterwards.
            this.presenter.clearError();
            Context context = this.context;
            ConfirmationDialogViewModel dialog = this.dialog;
            PaymentMethodViewModel uiState = this.uiState;
            NavHostController navController = this.navController;
            LicensePlateViewModel formState = this.formState;
            // Reload the account and continue with its e-mail state
            this.presenter.observeAccount(context, new EmailStateCallback(this.presenter, context, dialog, uiState, navController, formState));
        } else {
            this.presenter.clearError();
        }

        return kotlin.Unit.INSTANCE;
    }
}
