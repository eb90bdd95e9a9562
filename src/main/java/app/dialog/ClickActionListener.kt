/*
 * Handles clicks for one of two targets, chosen by action. Action 0 disables a button while a test
 * sound plays; any other action sets a settings fragment's setting type to DEFAULT_PURPOSE.
 */
package app.dialog

import android.view.View
import app.audio.SoundManager
import app.talvera.settings.TalveRaSettingsFragment
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.models.enums.TalveRaSettingType

/**
 * action decides what target is: 0 means a MultiButton, anything else a
 * TalveRaSettingsFragment; a mismatched pair fails the cast.
 */
internal class ClickActionListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val button = target as MultiButton
                // The button stays disabled until the sound's completion callback re-enables it
                // via post, which moves that change onto the button's UI thread.
                button.isEnabled = false
                SoundManager.getInstance(button.context).playTestSound {
                    button.post { button.isEnabled = true }
                }
            }
            else -> {
                val fragment = target as TalveRaSettingsFragment
                fragment.talveRaViewModel.settingType.setValue(TalveRaSettingType.DEFAULT_PURPOSE)
            }
        }
    }
}
