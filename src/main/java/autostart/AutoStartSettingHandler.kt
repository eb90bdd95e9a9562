/*
 * Boolean callback that stores the auto-start-on-connect flag through AppPreferences and reloads
 * it into _autoStartOnConnect, so the view model state follows what was actually written.
 */
package autostart

import app.settings5.AppPreferences

class AutoStartSettingHandler(
    private val receiver: AutoStartViewModel) : ( Boolean ) -> Unit {
    override fun invoke(enabled: Boolean) {
        AppPreferences.putBooleanPref(
            receiver.getApplication(),
            AppPreferences.autoStartOnConnectPreference,
            enabled
        )
        receiver._autoStartOnConnect.value = AppPreferences.getBooleanPref(
            receiver.getApplication(),
            AppPreferences.autoStartOnConnectPreference
        )
    }
}
