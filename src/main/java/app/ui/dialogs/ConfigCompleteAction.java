/*
 * Confirm action for a confirmation dialog: it runs the content's confirmation callback when one
 * is set, and returns Unit.
 */
package app.ui.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfigCompleteAction implements Function0 {
    public final ConfirmationDialogViewModel.ConfirmationDialogContent config;

    public ConfigCompleteAction(ConfirmationDialogViewModel.ConfirmationDialogContent confirmationDialogContent) {
        this.config = confirmationDialogContent;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = config.getConfirmationCallback();
        // A null callback is allowed, and confirming then does nothing. Unlike
        // ConfigDismissAction, this action never hides the dialog.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

}
