/*
 * Click handler that cancels the InformationDialog passed to its constructor each time the clicked
 * view fires onClick.
 */
package app.dialog5;

import android.view.View;

public final class CancelOnClickListener implements View.OnClickListener {
    public final InformationDialog dialog;

    public CancelOnClickListener(InformationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
