/*
 * Reacts to a flag change by swapping dialogs. When the flag is true, the current dialog is hidden
 * and a confirmation dialog about the sent email is shown with a close button. False values are
 * ignored.
 */
package app.parking.ui;

import android.content.Context;

import accountactions.FlagListener;
import norsavex.ui.DismissAction;
import app.core.coroutines.ContextKt;
import app.ui.dialogs.ConfirmationDialogViewModel;
import rge.tech.usuarios.R;

public final class NorsavexEmailSentListener implements FlagListener {
    public final ConfirmationDialogViewModel $dialogController$inlined;
    public final Context $this_with;
    public final String $norsavexAccountEmail$inlined;

    public NorsavexEmailSentListener(ConfirmationDialogViewModel confirmationDialogViewModel, Context context, String str) {
        this.$dialogController$inlined = confirmationDialogViewModel;
        this.$this_with = context;
        this.$norsavexAccountEmail$inlined = str;
    }

    @Override
    public final void onChanged(int i, boolean z) {
        // The int argument is never read; only the boolean decides whether anything happens.
        if (z) {
            // The existing dialog is hidden before the new one is built and shown on the same
            // controller.
            this.$dialogController$inlined.hideDialog();
            Context context = this.$this_with;
            // All texts come from the localized context. The description is formatted with the
            // norsavex account email.
            String string2 = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_email_sent_title);
            String string3 = ContextKt.getLocalizedContext(context).getString(R.string.norsavex_email_sent_description, this.$norsavexAccountEmail$inlined);
            String string4 = ContextKt.getLocalizedContext(context).getString(R.string.close);
            ConfirmationDialogViewModel confirmationDialogViewModel = this.$dialogController$inlined;
            // The two null arguments leave those dialog options unset, and DismissAction is given
            // this same controller.
            confirmationDialogViewModel.showDialog(string2, string3, R.drawable.ic_warning_circle, string4, null, null, new DismissAction(confirmationDialogViewModel));
        }
    }
}
