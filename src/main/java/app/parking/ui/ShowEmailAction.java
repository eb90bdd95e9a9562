/*
 * Resend action for the confirm-email dialog. On invocation it requests a new validation email
 * through the static ActivationViewModel.resendValidation. It passes a NorsavexEmailSentListener
 * built from the same dialog helper, context and email.
 */
package app.parking.ui;

import android.content.Context;

import app.feature.payment.ActivationViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEmailAction implements Function0 {
    public final ActivationViewModel presenter;
    public final Context context;
    public final ConfirmationDialogViewModel dialogHelper;
    public final String email;

    public ShowEmailAction(Context context, String email, ActivationViewModel presenter, ConfirmationDialogViewModel dialogHelper) {
        this.presenter = presenter;
        this.context = context;
        this.dialogHelper = dialogHelper;
        this.email = email;
    }

    @Override
    public final Object invoke() {
        // A new listener is built on each invocation, so repeated clicks each carry their own
        // callback.
        NorsavexEmailSentListener norsavexEmailSentListener = new NorsavexEmailSentListener(dialogHelper, context, email);
        presenter.getClass();
        ActivationViewModel.resendValidation(context, norsavexEmailSentListener);
        return Unit.INSTANCE;
    }
}
