/*
 * Runnable that serves as the end action of SnackBarCountdownTimer's exit animation. It sets the
 * CustomActionSnackBar to GONE, so the bar is no longer drawn and takes no layout space.
 */
package app.snackbar;

import android.os.CountDownTimer;
import android.view.View;

import nl.talririx.fmcore.views.snackbars.CustomActionSnackBar;

public final class SnackBarHideRunnable implements Runnable {

    public final CustomActionSnackBar snackBar;

    public SnackBarHideRunnable(CustomActionSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void run() {
        int i = CustomActionSnackBar.DEFAULT_STYLE;

        // Any dismissTimer is cancelled as well, and a null timer is skipped.
        snackBar.setVisibility(View.GONE);
        CountDownTimer countDownTimer = snackBar.dismissTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
