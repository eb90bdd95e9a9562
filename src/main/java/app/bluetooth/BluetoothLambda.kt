/*
 * Kind 0 returns the BluetoothManager system service from the target's context; any other kind
 * invokes the target as a function and returns Unit.
 */
package app.bluetooth

import android.bluetooth.BluetoothManager
import nl.talririx.managers.bluetooth.BluetoothDevicesManager

class BluetoothLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any {
        when (this.kind) {
            0 -> return (target as BluetoothDevicesManager).context.getSystemService("bluetooth") as BluetoothManager
            else -> { (target as Function0<*>).invoke() ; return Unit }
        }
    }
}
