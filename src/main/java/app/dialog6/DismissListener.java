/*
 * Click handler that dismisses the ElbeNiaBuyDialog, allowing state loss so the dismissal goes
 * through even after the host's state is saved.
 */
package app.dialog6;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final ElbeNiaBuyDialog dialog;

    public DismissListener(ElbeNiaBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
