/*
 * Dismiss handler that calls cancel on its InformationDialog whenever the dialog interface it is
 * attached to reports a dismissal.
 */
package app.dialog5;

import android.content.DialogInterface;

public final class CancelOnDismissListener implements DialogInterface.OnDismissListener {
    public final InformationDialog dialog;

    public CancelOnDismissListener(InformationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.cancel();
    }
}
