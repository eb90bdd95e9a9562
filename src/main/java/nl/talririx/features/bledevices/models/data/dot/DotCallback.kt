/*
 * Routes one value to one of three receivers by kind: 0 sends a connection state to a TalririxDot,
 * 1 turns a Location into a whole km/h speed for MainViewModel, and any other kind sends a Boolean
 * to SettingsViewModel.
 */
package nl.talririx.features.bledevices.models.data.dot

import android.location.Location
import com.polidea.rxandroidble2.RxBleConnection
import app.location3.GeoUtils
import nl.talririx.fmx.activities.main.MainViewModel
import settings.SettingsViewModel

// Shared callback; kind selects which target and handler receive the value
class DotCallback(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Both target and value are cast without checks, so if either does not match the kind, the
        // call throws instead of being ignored.
        when (kind) {
            0 -> {
                val obj = target as TalririxDot
                val nsValue = value as RxBleConnection.RxBleConnectionState
                obj.onConnectionStateChanged(nsValue)
            }
            1 -> {
                val obj = target as MainViewModel
                val location = value as Location
                // toInt truncates toward zero, so 49.9 km/h is published as 49.
                obj.speedFlow.value = GeoUtils.speedKmh(location).toInt()
            }
            else -> {
                val obj = target as SettingsViewModel
                val bool = value as Boolean
                obj.setBannerVisible(bool)
            }
        }
    }
}
