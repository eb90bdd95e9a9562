/*
 * Reacts to device events on behalf of DeviceSettingsViewModel. A connected event pulls fresh
 * device details, and a disconnect restores the last stored device version from preferences and
 * clears any pending update. Every event, including ignored ones, ends by re-reading the
 * connection flag.
 */
package app.ble.viewmodels

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.enums.ble.BleDeviceEvent
import app.settings5.PreferenceKeys

internal class BleDeviceEventHandler(private val viewModel: DeviceSettingsViewModel) : (BleDeviceEvent) -> Unit {
    override fun invoke(action: BleDeviceEvent) {
        viewModel.run {
            val context = application
            when (action) {
                BleDeviceEvent.CONNECTED_WOOF -> viewModel.refreshConnectedDevice()
                BleDeviceEvent.DISCONNECTED -> {
                    // Gson parses the stored JSON. When the key is missing, the default is
                    // serialised first so the same fromJson path yields the default version.
                    viewModel.deviceVersion.value = Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString(PreferenceKeys.lastConnectedDeviceVersion.key, Gson().toJson(PreferenceKeys.lastConnectedDeviceVersion.defaultValue)), FMDeviceVersion::class.java)
                    viewModel.deviceUpdate.value = null
                }
                else -> {}
            }
            viewModel.isConnected.value = BleDeviceManager.getInstance(context).isDeviceConnected()
        }
    }
}
