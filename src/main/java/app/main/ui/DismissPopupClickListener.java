package app.main.ui;

import android.view.View;
import android.widget.PopupWindow;

import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Forwards a popup click to the view model and closes the popup.
 */
public final class DismissPopupClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final PopupWindow popup;

    public DismissPopupClickListener(MainActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // The view model acts before the popup closes. If handlePopupAction throws, the popup
        // stays open.
        activity.getViewModel().handlePopupAction();
        popup.dismiss();
    }
}
