package app.dialogs;

import android.view.View;

/**
 * Click listener for the overlay dialogs. Dismisses the dialog when clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Every click dismisses this dialog; the clicked view is not used, so any view of the dialog
     * can carry it.
     */
    public final OverlayDialog dialog;

    /**
     * Constructor for the DialogDismissClickListener class.
     * @param dialog the dialog that is dismissed on click
     */
    public DialogDismissClickListener(OverlayDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
