/*
 * Starts a resend of the validation email. Each invoke builds a new EmailSendCallback from the
 * stored context, address and view models, and passes it with the context to resendValidation. The
 * dialog or error handling happens later, inside that callback, not here.
 */
package norsavex.ui;

import android.content.Context;

import app.feature.payment.ActivationViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SendEmailAction implements Function0 {
    public final ActivationViewModel callback;
    public final Context context;
    public final ConfirmationDialogViewModel holder;
    public final String email;

    public SendEmailAction(Context context2, String str, ActivationViewModel activationViewModel, ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.callback = activationViewModel;
        this.context = context2;
        this.holder = confirmationDialogViewModel;
        this.email = str;
    }

    @Override
    public final Object invoke() {
        EmailSendCallback listener = new EmailSendCallback(context, email, callback, holder);
        ActivationViewModel requester = callback;
        Context ctx = context;
        requester.resendValidation(ctx, listener);
        return Unit.INSTANCE;
    }
}
