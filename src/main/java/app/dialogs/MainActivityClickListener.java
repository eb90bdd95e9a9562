/*
 * Opens the main activity from an overlay dialog's button, using the dialog's context, and then
 * dismisses the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.fmx.activities.main.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final OverlayDialog dialog;

    public MainActivityClickListener(OverlayDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        Context context = dialog.getContext();
        Intent intent = new Intent(dialog.getContext(), MainActivity.class);
        // With NEW_TASK alone, an existing task for the activity is brought forward instead of a
        // second task being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
