/*
 * Click handler for a popup entry: it selects DestinationGroup.HOME on the activity's main view
 * model and then dismisses the popup.
 */
package app.main.ui;

import android.view.View;
import android.widget.PopupWindow;

import nl.talririx.fmcore.data.enums.DestinationGroup;
import nl.talririx.fmx.activities.main.MainActivity;

public final class HomeDestinationClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PopupWindow popup;

    public HomeDestinationClickListener(MainActivity mainActivity, PopupWindow popupWindow) {
        this.activity = mainActivity;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.TAG_NONE;
        // The selection is made before dismissal, and the popup is closed after each tap on this
        // entry.
        this.activity.getMainViewModel().selectDestinationGroup(DestinationGroup.HOME);
        this.popup.dismiss();
    }
}
