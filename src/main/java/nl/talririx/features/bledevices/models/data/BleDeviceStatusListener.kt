package nl.talririx.features.bledevices.models.data

import nl.talririx.models.enums.TalririxDeviceConnectionStatus

/** Told of each connection status a Talririx device reports. */
interface BleDeviceStatusListener {
    fun onConnectionStatusChanged(device: TalririxDevice, connectionStatus: TalririxDeviceConnectionStatus)
}
