package norsavex.ui;

import app.ui.dialogs.ConfirmationDialogViewModel;

import functions2.a_2;

import yb.b0_2;

/**
 * Dismiss handler for the email-sent dialog; it only hides the dialog.
 */
public final class DismissAction implements a_2 {
    public final ConfirmationDialogViewModel vm;

    public DismissAction(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.vm = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        vm.hideDialog();
        return b0_2.a;
    }
}
