/*
 * Saves the auto-start-on-connect flag, then reads it back into the view model's
 * autoStartOnConnect, so the observed value is what storage returned.
 */
package app.settings.navigation

import autostart.AutoStartViewModel
import app.settings5.AppPreferences

class PreferenceToggleRef(private val receiver: AutoStartViewModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        AppPreferences.savePreference(receiver.application, AppPreferences.AUTO_START_ON_CONNECT, value)
        receiver.autoStartOnConnect.value =
            AppPreferences.readPreference(receiver.application, AppPreferences.AUTO_START_ON_CONNECT)
    }
}
