/*
 * Click listener that cancels the MessageDialog it was built with, whichever view was clicked.
 */
package app.dialog4;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    @Override
    public void onClick(final View it) {
        MessageDialog dialog = this.dialog;
        dialog.cancel();
    }

    public CancelClickListener(final MessageDialog dialog) {
        this.dialog = dialog;
    }
}
