/*
 * Two callbacks written as function objects: one feeds bus events to DevicePairingErrorViewModel,
 * and the other is a keyboard action that moves focus to the next field.
 */
package pairing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.models.enums.ble.BleDeviceEvent

// Forwards device events from the bus into the view model's channel.
class PairingCallback(private val receiver: DevicePairingErrorViewModel) : (BleDeviceEvent) -> Unit {
    override fun invoke(event: BleDeviceEvent) {
        // send can suspend when the buffer is full, so it runs in viewModelScope, which stops once
        // the view model is cleared.
        receiver.viewModelScope.launch {
            receiver.events.send(event)
        }
    }
}

class MoveFocusNextAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
