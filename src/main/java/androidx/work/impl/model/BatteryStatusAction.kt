package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import app.ble.viewmodels.DeviceSettingsViewModel
import nl.talririx.models.enums.DeviceBatteryStatus
import settings.SettingsViewModel

/**
 * kind 0 runs a query with target as a String, 1 stores a battery status on the
 * DeviceSettingsViewModel, and any other value sets the banner.
 */
class BatteryStatusAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // WorkManager's PreferenceDao_Impl.getLongValue query body: target is the key.
                val statement = (p1 as SQLiteConnection).prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    statement.bindText(1, target as String)
                    return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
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
