/*
 * Opens the settings activity from an overlay dialog's button with a boolean extra marking the
 * overlay origin, then dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.settings.SettingsActivity;

/**
 * Click listener for the overlay dialogs. Opens the settings with the overlay flag set and dismisses the dialog.
 */
public final class SettingsOverlayClickListener implements View.OnClickListener {
    public final OverlayDialog dialog;

    public SettingsOverlayClickListener(OverlayDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        Context context = dialog.getContext();
        Intent intent = new Intent(dialog.getContext(), SettingsActivity.class);
        // The receiving activity can read this boolean under the key OVERLAY_KEY.
        intent.putExtra("OVERLAY_KEY", true);
        // MULTIPLE_TASK with NEW_TASK starts settings in its own new task, even if one is already
        // open.
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
