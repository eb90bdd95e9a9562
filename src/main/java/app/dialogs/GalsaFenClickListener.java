/*
 * Opens the report activity from an overlay dialog's button and then closes the dialog. The
 * activity is started from the dialog's own context before the dismiss call.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.report.GalsaFenActivity;

/**
 * Click listener for the overlay dialogs. Opens the report sheet and dismisses the dialog.
 */
public final class GalsaFenClickListener implements View.OnClickListener {
    public final OverlayDialog dialog;

    public GalsaFenClickListener(OverlayDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        Context context = dialog.getContext();
        Intent intent = new Intent(dialog.getContext(), GalsaFenActivity.class);
        // NEW_TASK allows starting from a context that is not an activity. Combined with
        // MULTIPLE_TASK, a fresh task is created even when one already exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
