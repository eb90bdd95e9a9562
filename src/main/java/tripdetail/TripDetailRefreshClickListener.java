/*
 * Click handler that saves the trip note and hides the keyboard through the bottom sheet
 * presenter; the clicked view is not used.
 */
package tripdetail;

import android.view.View;

public final class TripDetailRefreshClickListener implements View.OnClickListener {
    public final TalveRaBottomsheetContentFragment presenter;
    public TripDetailRefreshClickListener(TalveRaBottomsheetContentFragment presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View view) {
        presenter.saveNoteAndHideKeyboard();
    }
}
