/*
 * Event for an initiated DFU. A null MAC address is stored as an empty string, so macAddress is
 * never null.
 */
package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

class BleDfuInitiatedEvent(macAddress: String?, update: BleDeviceUpdate?, updateReason: UpdateReason) : BleDfuEvent(macAddress ?: "", update, updateReason)
