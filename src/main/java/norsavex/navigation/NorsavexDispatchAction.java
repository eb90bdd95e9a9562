/*
 * Action that hides the dialog when kind is 0 and otherwise removes the last entry of a
 * NavBackStack. The target is cast on invoke to the type its kind needs.
 */
package norsavex.navigation;

import androidx.navigation3.runtime.NavBackStack;

import app.ui.dialogs.ConfirmationDialogViewModel;

public final class NorsavexDispatchAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public NorsavexDispatchAction(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConfirmationDialogViewModel) this.target).hideDialog();
                return kotlin.Unit.INSTANCE;
            default:
                // Kotlin's removeLast throws NoSuchElementException when the back stack is empty.
                kotlin.collections.CollectionsKt.removeLast((NavBackStack) this.target);
                return kotlin.Unit.INSTANCE;
        }
    }
}
