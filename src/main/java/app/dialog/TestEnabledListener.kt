/*
 * Mirrors each toggle change into AudioTestManager's test-enabled flag, using the toggled button's
 * context.
 */
package app.dialog

import android.widget.CompoundButton
import nl.talririx.fmcore.managers.test.AudioTestManager

internal class TestEnabledListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AudioTestManager.setEnabled(
            buttonView.context,
            isChecked)
    }
}
