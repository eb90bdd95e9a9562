/*
 * Runnable that hides a CustomTitleSnackBar by setting its visibility to 8, the value of
 * View.GONE, then cancels its updateJob when one is set.
 */
package app.snackbar;

import nl.talririx.fmcore.views.snackbars.CustomTitleSnackBar;

import kotlinx.coroutines.Job;

public final class TitleSnackBarHideRunnable implements Runnable {

    public final CustomTitleSnackBar snackBar;

    public TitleSnackBarHideRunnable(CustomTitleSnackBar snackBar) {
        this.snackBar = snackBar;
    }

    @Override
    public final void run() {
        int i = CustomTitleSnackBar.DEFAULT_STYLE;

        snackBar.setVisibility(8);
        Job job = snackBar.updateJob;
        if (job != null) {
            // A null cause cancels with the default CancellationException.
            job.cancel(null);
        }
    }
}
