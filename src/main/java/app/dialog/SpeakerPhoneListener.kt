/*
 * Writes each toggle change straight to AudioTestManager's speaker-phone setting, using the
 * toggled button's own context.
 */
package app.dialog

import android.widget.CompoundButton
import nl.talririx.fmcore.managers.test.AudioTestManager

internal class SpeakerPhoneListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AudioTestManager.setSpeakerPhoneOn(
            buttonView.context,
            isChecked
        )
    }
}
