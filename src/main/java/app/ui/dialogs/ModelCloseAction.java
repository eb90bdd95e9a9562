/*
 * Close action that hides the confirmation dialog through its view model and, unlike
 * ConfigDismissAction, runs no content callback first.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ModelCloseAction implements Function0 {
    public final ConfirmationDialogViewModel model;

    public ModelCloseAction(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.model = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        model.hideDialog();
        return Unit.INSTANCE;
    }

}
