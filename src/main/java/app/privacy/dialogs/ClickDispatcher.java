/*
 * Routes one click to one of three targets chosen by kind: 0 dismisses an ImproveFmDialog at the
 * DEFAULT step, 1 runs a ProExpiredDialog's onClose, and any other value runs an
 * InformationDialogContentBinder's action.
 */
package app.privacy.dialogs;

import android.view.View;

import app.ui.clicks.InformationDialogContentBinder;
import app.ui.popups.ProExpiredDialog;

import privacy.viewmodels.ImproveFmViewModel;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which kind of target is held and which action a click runs.
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must match kind; a target of another type makes the cast throw
        // ClassCastException when clicked.
        switch (kind) {
            case 0:
                ((ImproveFmDialog) target).handleDismiss(ImproveFmViewModel.Step.DEFAULT);
                break;
            case 1:
                ((ProExpiredDialog) target).onClose.invoke();
                break;
            default:
                ((InformationDialogContentBinder) target).action.invoke();
                break;
        }
    }
}
