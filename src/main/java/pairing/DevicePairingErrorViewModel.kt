/*
 * Collects BLE device events from busDeviceEvents for the pairing error screen. On init it
 * subscribes a PairingCallback that pushes each event into events, the UI collects them through
 * scope, and onCleared drops the subscription.
 */
package pairing

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import app.eventbus.SubscriptionManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.eventbuses.busDeviceEvents

@StabilityInferred(parameters = 0)
class DevicePairingErrorViewModel(application: Application) : AndroidViewModel(application) {
    private val disposables = SubscriptionManager()
    val events = Channel<BleDeviceEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val scope = events.receiveAsFlow()

    init {
        disposables.add(busDeviceEvents.subscribe(PairingCallback(this)))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
