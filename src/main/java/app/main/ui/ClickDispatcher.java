/*
 * One click listener class serves two actions, chosen by type. A type of 0 sends a lock button
 * event to the activity's main view model, and any other value submits the report on the speed
 * camera report fragment.
 */
package app.main.ui;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class ClickDispatcher implements View.OnClickListener {

    // Selects which click action this listener performs
    public final int type;

    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // target is cast without a check, so it must be the matching object for the type or the
        // click throws ClassCastException.
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int i = MainActivity.TAG_NONE;
                mainActivity.getMainViewModel().event(MainViewModel.LockEvent.ButtonClicked.INSTANCE);
                return;
            default:
                ((ReportSpeedcamFragment) this.target).submitReport();
                return;
        }
    }
}
