/*
 * Event for an aborted DFU on the given device. It adds no fields to BleDfuEvent.
 */
package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

class BleDfuAbortedEvent(macAddress: String, update: BleDeviceUpdate?, updateReason: UpdateReason) : BleDfuEvent(macAddress, update, updateReason)
