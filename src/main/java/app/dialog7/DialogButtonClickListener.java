/*
 * Click handler for a dialog button that runs the given action with the dialog. It then optionally
 * dismisses the dialog and optionally starts the button's loading animation.
 */
package app.dialog7;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.views.button.MultiButton;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final DialogBuilder dialog;
    public final Function1<? super Dialog, Unit> onAction;
    public final boolean dismissOnClick;
    public final boolean closeOnClick;
    public final MultiButton button;

    public DialogButtonClickListener(Function1<? super Dialog, Unit> onAction, DialogBuilder dialog, boolean dismissOnClick, boolean closeOnClick, MultiButton button) {
        this.onAction = onAction;
        this.dialog = dialog;
        this.dismissOnClick = dismissOnClick;
        this.closeOnClick = closeOnClick;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        // The action runs first, while the dialog is still showing. The cast needs the
        // DialogBuilder instance to be a Dialog at runtime.
        onAction.invoke((Dialog) this.dialog);
        if (dismissOnClick) {
            ((Dialog) this.dialog).dismiss();
        }

        // Despite its name, closeOnClick only starts the button's loading animation and closes
        // nothing.
        if (closeOnClick) {
            button.startLoadingAnimation();
        }
    }
}
