/*
 * Acts as a one-argument callback whose behaviour is fixed by `kind` at construction. Kind 0
 * passes the string target and a SQLite connection to PreferenceDao_Impl.b and returns its result.
 * Kind 1 stores a battery status in a device-settings view model. Any other kind sets the
 * visibility of a settings banner.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import app.ble.viewmodels.DeviceSettingsViewModel
import nl.talririx.models.enums.DeviceBatteryStatus
import settings.SettingsViewModel

class BatteryStatusAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return PreferenceDao_Impl.b(target as String, p1 as SQLiteConnection)
            1 -> {
                val viewModel = target as DeviceSettingsViewModel
                val batteryStatus = p1 as DeviceBatteryStatus
                viewModel.batteryStatus.value = batteryStatus
                return Unit
            }
            else -> {
                (target as SettingsViewModel).setBannerVisible(p1 as Boolean)
                return Unit
            }
        }
    }
}
