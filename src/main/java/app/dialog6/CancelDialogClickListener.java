/*
 * Click handler that stops the dialog's countdown timer and then dismisses the
 * ElbeNiaDownloadCompletedDialog.
 */
package app.dialog6;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final ElbeNiaDownloadCompletedDialog dialog;

    public CancelDialogClickListener(ElbeNiaDownloadCompletedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.countdownTimer.cancel();
        // Dismisses even if the host state is already saved.
        this.dialog.dismissAllowingStateLoss();
    }
}
