/*
 * Adds or removes one Bluetooth device in the stored auto-start list when invoked with a Boolean.
 * The list is kept as a JSON object keyed by device address. After saving, it logs the toggle and
 * asks the view model and the optional screen to reload.
 */
package app.ui.dialogs

import android.bluetooth.BluetoothDevice
import app.analytics2.AnalyticsLogger.logEventWithPairs
import autostart.AutoStartScreen
import org.json.JSONObject
import app.settings5.PreferenceKeys
import app.settings5.UrlParser

class BluetoothAutoStartToggle(val controller: AutoStartViewModel, val bluetoothDevice: BluetoothDevice, val callback: AutoStartScreen?) : (Boolean) -> Unit {

    override fun invoke(enable: Boolean) {
            val context = controller.application

            val map = UrlParser.parseJsonMap(
                PreferenceKeys.bluetoothPairs.getStringOrDefault(context, "")
            )

            if (enable) {
                // Add this bluetooth to the autostart
                map[bluetoothDevice.address] = bluetoothDevice.name
            } else {
                // Remove this bluetoothId from the list of autostart
                map.remove(bluetoothDevice.address)
            }
            // An emptied map is saved as an empty string rather than "{}", which matches the
            // default used when reading it above.
            PreferenceKeys.bluetoothPairs.putString(
                context,
                if (map.isEmpty()) "" else JSONObject(map as Map<*, *>).toString()
            )
            logEventWithPairs(context, "settings_auto_start_action_bluetooth_toggle",
                "value" to enable.toString())
            controller.loadBondedDevices()
            callback?.refresh(null)
    }
}
