/*
 * Cancels the ConfirmationDialog given at construction on each click; the clicked view itself is
 * not read.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmationDialog dialog;

    public CancelClickListener(ConfirmationDialog confirmationDialog) {
        this.dialog = confirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
