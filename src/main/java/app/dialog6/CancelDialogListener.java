/*
 * Click handler with the same steps as CancelDialogClickListener: it cancels the dialog's
 * countdown timer, then dismisses the dialog even after its state is saved.
 */
package app.dialog6;

import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {
    public final ElbeNiaDownloadCompletedDialog dialog;

    public CancelDialogListener(ElbeNiaDownloadCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.countdownTimer.cancel();
        this.dialog.dismissAllowingStateLoss();
    }
}
