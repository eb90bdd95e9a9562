/*
 * Check-change listener for the speedcam report that stores the checked state in the fragment's
 * redSelected, then restarts the button's countdown with an ActionDispatcher.
 */
package app.report3

import android.widget.CompoundButton
import app.main.ui.ActionDispatcher
import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment

class SpeedcamCheckedListener(val fragment: ReportSpeedcamFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        fragment.redSelected = isChecked
        // Without a binding the countdown is skipped, but redSelected is still updated.
        fragment.binding?.let { binding ->
            binding.button.reset()
            binding.button.startCountdown(ActionDispatcher(fragment, 2))
        }
    }
}
