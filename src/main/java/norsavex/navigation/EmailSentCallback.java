/*
 * Handles the outcome of sending an email. On true it shows an email-sent dialog; on false it
 * records SendEmailFailed on the ActivationViewModel. The int argument of onChanged is ignored,
 * and only the boolean picks the branch.
 */
package norsavex.navigation;

import android.content.Context;

import app.core.coroutines.ContextKt;
import app.devicesettings.ActionRunner;
import app.feature.payment.ActivationViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import nl.talririx.parking.domain.model.Parking4411Error;

import rge.tech.usuarios.R;

import accountactions.FlagListener;

public final class EmailSentCallback implements FlagListener {
    public final ConfirmationDialogViewModel dialogState;
    public final Context context;
    public final String email;
    public final ActivationViewModel viewModel;

    public EmailSentCallback(Context context, String str, ActivationViewModel activationViewModel, ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.dialogState = confirmationDialogViewModel;
        this.context = context;
        this.email = str;
        this.viewModel = activationViewModel;
    }

    @Override // accountactions.FlagListener
    public final void onChanged(int i, boolean z) {
        if (z) {
            // Whatever dialog is open is hidden before showDialog is called with the new content.
            this.dialogState.hideDialog();
            ConfirmationDialogViewModel confirmationDialogViewModel = this.dialogState;
            Context context = this.context;
            String string = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_email_sent_title);
            String str = this.email;
            // The description is formatted with the captured email address. Each text is read
            // through getLocalizedContext rather than from the raw context.
            String string2 = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_email_sent_description, str);
            Context context2 = this.context;
            String string3 = ContextKt.getLocalizedContext(context2).getString(R.string.close);
            // Uses the warning icon and the localized close label. Two arguments are left null,
            // and an ActionRunner bound to the same dialog view model is passed last.
            confirmationDialogViewModel.showDialog(string, string2, R.drawable.ic_warning_circle, string3, null, null, new ActionRunner(confirmationDialogViewModel, 1));
            return;
        }
        // On failure no dialog is touched; only the error is set on the view model.
        this.viewModel.setError(Parking4411Error.SendEmailFailed.INSTANCE);
    }
}
