/*
 * Event for a finished DFU on the given device. It adds no fields to the BleDfuEvent base.
 */
package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

class BleDfuFinishedEvent(macAddress: String, update: BleDeviceUpdate?, updateReason: UpdateReason) : BleDfuEvent(macAddress, update, updateReason)
