package app.dialog;

import android.view.View;

/**
 * Cancels the BatteryDialog passed in, on a click of any view.
 */
public final class CancelDialogClickListener implements View.OnClickListener {
    public final BatteryDialog dialog;

    public CancelDialogClickListener(BatteryDialog batteryDialog) {
        this.dialog = batteryDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
