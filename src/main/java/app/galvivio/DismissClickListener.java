/*
 * Click handler that dismisses the DestinationBottomSheetFragment it was built with, every time
 * the view is clicked.
 */
package app.galvivio;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DestinationBottomSheetFragment dialog;

    public DismissClickListener(DestinationBottomSheetFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
