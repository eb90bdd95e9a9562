/*
 * Dismisses the confirmation dialog: invoking it calls hideDialog on the stored view model and
 * returns Unit. EmailSendCallback passes it as the close action of its dialog.
 */
package norsavex.ui;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final ConfirmationDialogViewModel vm;

    public DismissAction(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.vm = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        vm.hideDialog();
        return Unit.INSTANCE;
    }
}
