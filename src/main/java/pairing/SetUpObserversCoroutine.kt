/*
 * Suspending event handler for the Pro-device pairing screen. The listed failure and
 * multiple-device events navigate to the failed screen with the event's enum name as argument, and
 * every other event is ignored.
 */
package pairing

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragmentDirections
import androidx.navigation.fragment.findNavController
import app.core.coroutines.navigateSafelyWithAnimation
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment
import nl.talririx.models.enums.ble.BleDeviceEvent

/** Navigates to the failure screen when pairing reports an error event. */
class SetUpObserversCoroutine(fragment: TalririxDevicePairingProDeviceFragment) : suspend (BleDeviceEvent) -> Unit {
    val fragment = fragment

    override suspend fun invoke(event: BleDeviceEvent) {
        // Unlike the activation screen's handler, this list does not include
        // PAIRING_MULTIPLE_DEVICES_FOUND_DOT, so that event falls into the ignored branch here.
        when (event) {
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_COMBO,
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_ONE,
            BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_TWO,
            BleDeviceEvent.PAIRING_NO_DEVICES_FOUND,
            BleDeviceEvent.PAIRING_CONNECTION_FAILED -> {
                // The nav controller is looked up anew on each event from the fragment that owns
                // this handler.
                val navController = this.fragment.findNavController()
                navController.navigateSafelyWithAnimation(TalririxDevicePairingProDeviceFragmentDirections.actionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingFailedFragment(event.name))
            }
            else -> {}
        }
    }
}
