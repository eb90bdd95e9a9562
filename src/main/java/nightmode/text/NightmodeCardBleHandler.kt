/*
 * A callback with two modes. Mode 0 recolors a card view's background from a night-mode Boolean.
 * Any other mode filters BLE scan results and returns true only for a match. The target is cast to
 * the card view or to a list of wanted BleDeviceType values, depending on mode.
 */
package nightmode.text

import ble.BleScanResult
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.views.nightmode.NightmodeCardView

class NightmodeCardBleHandler(
    val target: Any?,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val view = target as NightmodeCardView
            val booleanValue = value as Boolean
            val defaultValue = NightmodeCardView.defaultValue
            view.updateBackgroundColor(booleanValue)
            Unit
        }
        else -> {
            val list = target as List<BleDeviceType>
            val scanResult = value as BleScanResult
            // An FM_TWO advertisement with a strong enough signal, optionally limited to the requested device types
            val data = scanResult.scanRecord.getData(871)
            var matches: Boolean
            if (data != null) {
                matches = true
                if (( data[1].toInt() == 12 ) && ( data[2].toInt() == 40 ) && ( scanResult.rssi > -85 )) {
                    val type = BleDeviceType.FM_TWO
                    // An empty list accepts the device; a non-empty list must contain FM_TWO.
                    if (list.isNotEmpty() && !list.contains(type)) {
                        matches = false
                    }
                } else {
                    matches = false
                }
            } else {
                matches = false
            }
            matches
        }
    }
}
