package nl.talririx.managers.ble

import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion

/** The FM devices paired with this phone (their information kept in local storage). */
interface BlePairedDevicesManager {
    val pairedDevices: List<BleDeviceInformation>

    /** The version of each paired device, in pairing order. */
    val pairedTypes: List<FMDeviceVersion>
}
