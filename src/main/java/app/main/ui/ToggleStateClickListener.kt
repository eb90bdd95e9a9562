/*
 * Toggles the main screen's expanded state on each click. Only Expanded leads to Collapsed, so any
 * other or null current value sends Expanded.
 */
package app.main.ui

import android.view.View
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel.Event

class ToggleStateClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        with(activity) {
            if (currentState.expandedState.value == Event.Expanded) {
                currentState.sendEvent(Event.Collapsed)
            } else {
                currentState.sendEvent(Event.Expanded)
            }
        }
    }
}
