/*
 * Handles a click on the bottom sheet. With no route it moves the view model's event to Opened.
 * Otherwise it sets the sheet behavior to the activity's target state.
 */
package app.main.ui

import android.view.View
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

class BottomSheetClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.viewModel.event.value == MainViewModel.Event.NoRoute) {
            activity.viewModel.setEvent(MainViewModel.Event.Opened)
        } else {
            activity.mainBottomSheetBehavior.state = activity.targetBottomSheetState()
        }
    }
}
