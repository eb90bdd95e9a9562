package update

import android.content.Context
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.managers.ble.BleDeviceUpdater
import versions.isVersionLower

object DeviceUpdateChecker {
    /**
     * The newest supported firmware for the device's type when the device runs an older build
     * (softwareRevision); null when it is up to date or its build is unknown.
     */
    fun getAvailableUpdate(context: Context, info: BleDeviceInformation): BleDeviceUpdate? {
        val build = info.softwareRevision ?: return null
        val update = BleDeviceUpdater.getInstance(context).getLatestEligibleUpdate(info.version, build).first
        return update?.takeIf { isVersionLower(build, it.version) }
    }
}
