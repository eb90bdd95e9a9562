/*
 * Picks at most one warning about the connected BLE device. A missing Bluetooth permission comes
 * first; otherwise a low or empty battery on a connected device gives LOW_BATTERY.
 */
package app.devices

import android.content.Context
import app.settings5.PermissionUtil
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.models.enums.DeviceBatteryStatus

object DeviceInfoChecker {

    enum class Warning { BLUETOOTH_PERMISSION, LOW_BATTERY }

    /** The first problem with the connected device that needs the user, or null. */
    fun findWarning(context: Context, info: BleDeviceInformation?): Warning? = when {
        !PermissionUtil.hasBluetoothPermissions(context) -> Warning.BLUETOOTH_PERMISSION
        // A null info or a disconnected device never gives LOW_BATTERY.
        info?.isConnected == true &&
            (info.batteryStatus == DeviceBatteryStatus.LOW || info.batteryStatus == DeviceBatteryStatus.EMPTY) -> Warning.LOW_BATTERY
        else -> null
    }
}
