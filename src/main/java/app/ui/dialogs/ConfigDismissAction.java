/*
 * Dismiss action for a confirmation dialog: it runs the content's optional close callback and then
 * hides the dialog through the view model.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfigDismissAction implements Function0 {
    public final ConfirmationDialogViewModel.ConfirmationDialogContent config;
    public final ConfirmationDialogViewModel model;

    public ConfigDismissAction(ConfirmationDialogViewModel.ConfirmationDialogContent confirmationDialogContent, ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.config = confirmationDialogContent;
        this.model = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = config.getCloseCallback();
        if (function0 != null) {
            function0.invoke();
        }
        // Runs after the callback, whether or not one was set, so every dismiss hides the dialog.
        model.hideDialog();
        return Unit.INSTANCE;
    }

}
