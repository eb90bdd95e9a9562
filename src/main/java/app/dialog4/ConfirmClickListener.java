package app.dialog4;

import android.view.View;

import kotlin.jvm.functions.Function1;

import dorneDor.DorneDorAction;

public final class ConfirmClickListener implements View.OnClickListener {
    public final Function1 action;
    public final InfoDialog dialog;

    @Override
    public void onClick(final View it) {
        Function1 action = this.action;
        InfoDialog dialog = this.dialog;
        action.invoke(dialog);
    }

    /**
     * Takes a DorneDorAction but stores it as a Function1, invoked with the dialog on each click.
     */
    public ConfirmClickListener(final DorneDorAction action, final InfoDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
