/*
 * Runs as a suspending block that ignores the coroutine scope it is given. It marks the Pro-device
 * pairing fragment as finished, then navigates from that fragment to the pairing-done screen with
 * FM_TWO as the device type argument.
 */
package pairing

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragmentDirections
import androidx.navigation.fragment.findNavController
import app.core.coroutines.navigateSafelyWithAnimation
import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment
import nl.talririx.managers.ble.BleDeviceType

/** Marks the fragment as continued and moves on to the next screen for an FM TWO device. */
class ContinueToNextScreenCoroutine(fragment: TalririxDevicePairingProDeviceFragment) : suspend (CoroutineScope) -> Unit {
    val fragment = fragment

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is set before navigation starts, so it is already true when the fragment leaves
        // the screen.
        this.fragment.pairingFinished = true
        val navController = this.fragment.findNavController()
        // The device type argument is always FM_TWO, whatever device object is actually connected.
        navController.navigateSafelyWithAnimation(
            TalririxDevicePairingProDeviceFragmentDirections.actionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingDoneFragment(
                BleDeviceType.FM_TWO
            )
        )
    }
}
