/*
 * A callback that hides the dialog held by the given confirmation view model and returns Unit; it
 * keeps no other state.
 */
package norsavex.ui;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CloseAction implements Function0 {
    public final ConfirmationDialogViewModel vm;

    public CloseAction(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.vm = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        vm.hideDialog();
        return Unit.INSTANCE;
    }
}
