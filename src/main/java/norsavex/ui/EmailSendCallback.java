/*
 * Handles the result of a validation-email resend. On success it replaces the current dialog with
 * a confirmation that names the address. On failure it reports a send-email error to the
 * activation view model. The int argument of onChanged is not used.
 */
package norsavex.ui;

import android.content.Context;

import accountactions.FlagListener;

import app.core.coroutines.ContextKt;
import app.feature.payment.ActivationViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;

import nl.talririx.parking.domain.model.Parking4411Error;

import rge.tech.usuarios.R;

public final class EmailSendCallback implements FlagListener {
    public final ActivationViewModel callback;
    public final Context context;
    public final ConfirmationDialogViewModel holder;
    public final String email;

    public EmailSendCallback(Context context2, String str, ActivationViewModel activationViewModel, ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.holder = confirmationDialogViewModel;
        this.context = context2;
        this.email = str;
        this.callback = activationViewModel;
    }

    @Override
    public final void onChanged(int i, boolean success) {
        if (success) {
            ConfirmationDialogViewModel vm = holder;
            // The open dialog is hidden before the new one is shown on the same view model.
            vm.hideDialog();
            Context ctx = context;
            String title = ContextKt.getLocalizedContext(ctx).getString(R.string.norsavex_email_sent_title);
            String desc = ContextKt.getLocalizedContext(ctx).getString(R.string.norsavex_email_sent_description, email);
            String button = ContextKt.getLocalizedContext(ctx).getString(R.string.close);
            int icon = R.drawable.ic_warning_circle;
            DismissAction action = new DismissAction(vm);
            // Two nulls fill the slots between the button text and the action, and the close
            // button dismisses through DismissAction.
            vm.showDialog(title, desc, icon, button, null, null, action);
        } else {
            callback.setError(Parking4411Error.SendEmailFailed.INSTANCE);
        }
    }
}
