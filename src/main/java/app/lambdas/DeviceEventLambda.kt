/*
 * Chooses one of three jobs by kind. Kind 0 runs a license-plate name query and returns its
 * result, kind 1 forwards a BLE event to a view model, and other kinds pass battery bytes to a
 * dot.
 */
package app.lambdas

import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.dot.TalririxDot
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import pairing.ProDeviceViewModel

internal class DeviceEventLambda(val p0: Any, val kind: Int) : Function1<Any, Any?> {
    override fun invoke(arg: Any) = when (kind) {
        0 -> LicensePlateDao_Impl.queryByNameStatement(p0 as String, arg as SQLiteConnection)
        1 -> {
            val vm = p0 as ProDeviceViewModel
            val event = arg as BleDeviceEvent
            // launch returns at once, so this branch yields Unit before dispatchTo runs, and the
            // work stops if the view model's scope is cancelled.
            vm.viewModelScope.launch { event.dispatchTo(vm) }
            Unit
        }
        else -> TalririxDot.onBatteryBytes(p0 as TalririxDot, arg as ByteArray)
    }
}
