/*
 * Wraps untyped single-argument lambdas in CallbackDispatcher so callers can invoke them with
 * Any?. Each factory casts the argument to the type it expects and forwards it, so a wrong
 * argument type throws ClassCastException. The scan filter accepts a scan only when its
 * manufacturer data header matches and its signal is strong enough.
 */
package app.navigation2

import androidx.compose.ui.unit.IntSize
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.views.nightmode.NightmodeButton
import onboarding.login.OnboardingLoginRegisterViewModel
import scanner.ScanEvent

class CallbackDispatcher(private val callback: (Any?) -> Any) {
    /**
     * The return value is whatever the wrapped lambda gives back: Unit for the three update
     * callbacks, and Boolean for the device check and the scan filter.
     */
    operator fun invoke(arg: Any?) = callback(arg)
}

fun createCallback(callback: (IntSize) -> Unit): CallbackDispatcher = CallbackDispatcher { arg ->
    callback(arg as IntSize)
}

fun createPasswordCallback(viewModel: OnboardingLoginRegisterViewModel): CallbackDispatcher =
    CallbackDispatcher { arg -> viewModel.updatePassword(arg as String) }

fun createNightmodeCallback(nightmodeButton: NightmodeButton) = CallbackDispatcher {
    nightmodeButton.updateForNightmode(it as Boolean)
}

fun createSameDeviceCheck(
    device: TalririxDevice,
) = CallbackDispatcher {
    BleDeviceManager.isSameDevice(device, it as TalririxDevice)
}

fun createScanEventsFilter(
    deviceTypes: List<BleDeviceType>,
) = CallbackDispatcher { arg ->
    val scan = arg as ScanEvent
    // Scans without manufacturer data for this ID give false. Data shorter than three bytes gives
    // false as well.
    scan.scanRecord.getManufacturerData(871)?.let {
        // check data header
        val header1 = it.getOrNull(1)
        val header2 = it.getOrNull(2)

        // Only the bytes at index 1 and 2 are checked, and both must equal 4; the byte at index 0
        // can hold any value.
        if (header1 == 4.toByte() && header2 == 4.toByte()) {
            // The comparison is strict, so an RSSI of -66 dBm passes and -67 fails.
            if (scan.rssi > -67) {
                val foundDevice = BleDeviceType.FM_ONE
                // An empty list of types means no type filter, so every scan that passes the
                // header and signal checks counts as FM_ONE and is accepted.
                deviceTypes.isEmpty() || deviceTypes.contains(foundDevice)
            } else {
                false
            }
        } else {
            false
        }
    } ?: false
}
