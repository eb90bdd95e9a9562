package nl.talririx.features.bledevices.models.data

import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason

/**
 * Event for updating the download/DFU state
 */
class BleDfuUpdateEvent(macAddress: String, val percent: Int, val currentPart: Int, val partsTotal: Int, update: BleDeviceUpdate?, updateReason: UpdateReason) :
    BleDfuEvent(macAddress, update, updateReason)
