package notifications

import nl.talririx.fmcore.data.enums.FMDeviceVersion

/**
 * The device types each kind of the app's notifications is about. Cancelling the BLE notification (kind 8)
 * sets its types from the paired devices.
 */
object NotificationSupport {
    private val deviceTypes = HashMap<Int, Set<FMDeviceVersion>>()

    fun updateDeviceTypes(kind: Int, types: Collection<FMDeviceVersion>) {
        deviceTypes[kind] = types.toSet()
    }
}
