package app.dialog;

import android.view.View;

/**
 * Cancels the battery dialog passed in, on a click of any view.
 */
public final class CancelDialogClickListener implements View.OnClickListener {
    public final FmTwoBatteryDialog dialog;

    public CancelDialogClickListener(FmTwoBatteryDialog batteryDialog) {
        this.dialog = batteryDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
