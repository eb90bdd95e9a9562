/*
 * Click listener whose constructor kind decides whether a click sends the routes event to the main
 * activity's view model or submits the direction on a report fragment.
 */
package app.main.ui;

import android.view.View;

import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 requires a MainActivity target; every other kind requires a
        // ReportWithDirectionFragment, or the cast throws on the click.
        switch (this.kind) {
            case 0:
                int i = MainActivity.TAG_NONE;
                ((MainActivity) this.target).getViewModel().setEvent(MainViewModel.Event.Routes.INSTANCE);
                return;
            default:
                ((ReportWithDirectionFragment) this.target).submitDirection();
                return;
        }
    }
}
