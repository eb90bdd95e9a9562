/*
 * Click handler that only dismisses the given UploadDialog, ignoring which view was clicked.
 */
package dialogs2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final UploadDialog dialog;

    public DismissClickListener(UploadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
