package app.dialogs;

import android.view.View;

/**
 * Click listener for the overlay dialogs. Dismisses the dialog when clicked.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    /**
     * Same as DialogDismissClickListener: any click dismisses this dialog, whichever view got it.
     */
    public final OverlayDialog dialog;

    /**
     * Constructor for the DialogCloseClickListener class.
     * @param dialog the dialog that is dismissed on click
     */
    public DialogCloseClickListener(OverlayDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
