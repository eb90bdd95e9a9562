package norsavex.ui;

import app.ui.dialogs.ConfirmationDialogViewModel;

import functions2.a_2;

import yb.b0_2;

/**
 * Close handler that only hides the confirmation dialog.
 */
public final class CloseAction implements a_2 {
    public final ConfirmationDialogViewModel vm;

    public CloseAction(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.vm = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        vm.hideDialog();
        return b0_2.a;
    }
}
