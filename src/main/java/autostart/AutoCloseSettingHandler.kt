/*
 * Boolean callback that writes the toggle value through AppPreferences and then reads the stored
 * value back into the view model's _autoCloseOnDisconnect state, so the state shows what was
 * persisted.
 */
package autostart

import app.settings5.AppPreferences

class AutoCloseSettingHandler(private val receiver: AutoStartViewModel) : ( Boolean ) -> Unit {
  override fun invoke(it: Boolean) {
            AppPreferences.putBooleanPref(
                receiver.getApplication(),
                AppPreferences.vehicleTypeDefault,
                it
            )
            receiver._autoCloseOnDisconnect.value = AppPreferences.getBooleanPref(
                receiver.getApplication(),
                AppPreferences.vehicleTypeDefault
            )
  }
}
