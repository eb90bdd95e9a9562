/*
 * Click listener that switches to the map tab by calling the main view model's selectTab with MAP
 * and true. The view model is fetched from the activity at click time.
 */
package app.main.ui;

import android.view.View;

import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class MapButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MapButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = MainActivity.TAG_NONE;
        this.activity.getMainViewModel().selectTab(MainViewModel.MainTab.MAP, true);
    }
}
