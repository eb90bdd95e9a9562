/*
 * Builds a one-argument function object whose two constructor values mean different things per
 * kind. Kind 0 treats them as a volume MutableStateFlow and a callback: it maps the tag through
 * fromTag, stores the result and then passes it to the callback. Any other kind treats them as a
 * BleScanType and a BleDeviceScanner and returns whether the scan result matches.
 */
package bledevices.ui

import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.managers.ble.BleDeviceScanner
import nl.talririx.models.enums.TalririxDeviceVolume
import nl.talririx.models.enums.ble.BleScanType
import scan.BleScanResult

class VolumeChangeHandler(
    val kind: Int,
    val volumeState: Any?,
    val onVolumeSelected: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val tag = p1 as String
                val companion = TalririxDeviceVolume.Companion
                (volumeState as MutableStateFlow<Any?>).value = companion.fromTag(tag)
                (onVolumeSelected as (Any?) -> Any?).invoke(companion.fromTag(tag))
                return Unit
            }
            else -> {
                val it = p1 as BleScanResult
                return BleDeviceScanner.matchesScanType(volumeState as BleScanType, onVolumeSelected as BleDeviceScanner, it)
            }
        }
    }
}
