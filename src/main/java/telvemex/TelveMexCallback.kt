/*
 * Turns a stored target into a one-argument callback, with type choosing how. Type 0 treats the
 * target as an Int consumer and logs each value under "IAP". Type 1 treats it as a BleDeviceEvent
 * consumer. Any other type writes an IntSize into a MutableState. A value of the wrong type fails
 * its cast at runtime.
 */
package telvemex

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.log2.AppLog
import nl.talririx.models.enums.ble.BleDeviceEvent

internal class TelveMexCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(type) {
            0 -> (target as (Int) -> Unit).invoke(
                (value as Int).also {
                    AppLog.debugTagged(
                        "IAP",
                        "Result code: $it"
                    )
                }
            )
            1 -> (target as (BleDeviceEvent) -> Unit).invoke(value as BleDeviceEvent)
            else -> (target as MutableState<IntSize>).value = value as IntSize
        }
    }
}
