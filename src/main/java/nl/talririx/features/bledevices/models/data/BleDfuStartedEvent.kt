/*
 * Event for a started DFU. Unlike the initiated event, it requires a non-null MAC address.
 */
package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

class BleDfuStartedEvent(macAddress: String, update: BleDeviceUpdate?, updateReason: UpdateReason) : BleDfuEvent(macAddress, update, updateReason)
