/*
 * Toggles the view model's event between Pending and Confirm on each click.
 */
package app.main.ui

import android.view.View
import databinding.BaseBottomSheetBinding as MainPageBinding
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

class ToggleClickListener(
    private val activity: MainActivity,
    private val binding: MainPageBinding,
) : View.OnClickListener
{

    override fun onClick(v: View?): Unit = with (activity.getViewModel()) {
        // When an event is pending, a click confirms it and also fires the footer's confirm
        // button. Any other state, including Confirm, moves back to Pending.
        if (eventState.value == MainViewModel.Event.Pending) {
            sendEvent(MainViewModel.Event.Confirm)
            binding.footer.confirmButton.performClick()
        } else {
            sendEvent(MainViewModel.Event.Pending)
        }
    }
}
