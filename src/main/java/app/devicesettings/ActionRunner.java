/*
 * Wraps a ConfirmationDialogViewModel in a no-argument callback that hides its dialog when invoked
 * and returns Unit.
 */
package app.devicesettings;

import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    public final int $r8$classId;
    public final ConfirmationDialogViewModel $callback;

    public ActionRunner(ConfirmationDialogViewModel confirmationDialogViewModel, int i) {
        this.$r8$classId = i;
        this.$callback = confirmationDialogViewModel;
    }

    @Override
    public final Object invoke() {
        // Both the 0 case and every other $r8$classId value call hideDialog, so the id given to
        // the constructor does not change the outcome.
        switch (this.$r8$classId) {
            case 0:
                this.$callback.hideDialog();
                return Unit.INSTANCE;
            default:
                this.$callback.hideDialog();
                return Unit.INSTANCE;
        }
    }
}
