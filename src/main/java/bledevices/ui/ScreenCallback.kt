/*
 * A one-argument callback whose behaviour is picked by `args`. With 0 or 1 it casts the argument
 * to BleDeviceEvent or SignalScreens and returns Unit. With 2 it returns the argument as a
 * Parking4411Session, and with 3 it sets a fixed content description on a semantics receiver. Any
 * other value casts the argument to Boolean and returns Unit.
 */
package bledevices.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import nl.talririx.models.enums.SignalScreens
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.parking.domain.model.Parking4411Session

class screenCallback(private val args: Int) : (Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(newScreen: Any?): Any? {
        return when (args) {
            0 -> {
                newScreen as BleDeviceEvent
                Unit
            }
            1 -> {
                newScreen as SignalScreens
                Unit
            }
            2 -> newScreen as Parking4411Session
            3 -> {
                (newScreen as SemanticsPropertyReceiver).contentDescription =
                    "speedalert dialog primary button icon"
                Unit
            }
            else -> {
                newScreen as Boolean
                Unit
            }
        }
    }
}
