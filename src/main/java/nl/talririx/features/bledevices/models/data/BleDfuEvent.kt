/*
 * Sealed base of the DFU events. It holds the device MAC address, the optional update and the
 * update reason.
 */
package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

sealed class BleDfuEvent(
    val macAddress: String,
    val update: BleDeviceUpdate?,
    val updateReason: UpdateReason,
)
