/*
 * Click handler that runs the dialog's onConfirm callback when one is set, then dismisses the
 * dialog.
 */
package dialogs2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ConfirmClickListener implements View.OnClickListener {

    public final UploadDialog dialog;

    public ConfirmClickListener(UploadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Function0 confirm = dialog.onConfirm;
        if (confirm != null) {
            confirm.invoke();
        }
        // Dismissal happens whether or not a callback was set.
        dialog.dismiss();
    }
}
