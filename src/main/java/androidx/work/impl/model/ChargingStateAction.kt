/*
 * Works like the battery-status callback, but kind 1 stores a charging state. Kind 0 returns the
 * result of PreferenceDao_Impl.a for the string target and connection. Kind 1 and the fallback
 * branch return Unit, and the fallback sets the visibility of a settings banner.
 */
package androidx.work.impl.model

import androidx.sqlite.SQLiteConnection
import app.ble.viewmodels.DeviceSettingsViewModel
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import settings.SettingsViewModel

class ChargingStateAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return PreferenceDao_Impl.a(target as String, p1 as SQLiteConnection)
            1 -> {
                (target as DeviceSettingsViewModel).chargingState.value = p1 as TalririxDeviceChargingState
                return Unit
            }
            else -> {
                (target as SettingsViewModel).setBannerVisible(p1 as Boolean)
                return Unit
            }
        }
    }
}
