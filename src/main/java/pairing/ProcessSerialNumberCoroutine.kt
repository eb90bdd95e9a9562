/*
 * Registers a formatted serial number through the fragment's device view model, then hands
 * navigation to ContinueToNextScreenCoroutine on the main dispatcher. Finally it stops the connect
 * button's loading animation if the fragment is still attached.
 */
package pairing

import android.content.Context
import app.codec2.SerialNumberUtils
import app.core.coroutines.launchInScope
import app.databinding.FragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.bledevices.models.enums.AccountProStatus
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment

/**
 * Registers the serial number with the account, continues to the next screen
 * and stops the loading animation of the button afterwards.
 */
class ProcessSerialNumberCoroutine(
    fragment: TalririxDevicePairingProDeviceFragment,
    serialNumber: String,
    context: Context
) : suspend (CoroutineScope) -> Unit {
    val fragment = fragment
    val serialNumber = serialNumber
    val context = context

    override suspend fun invoke(scope: CoroutineScope) {
        val status = this.fragment.deviceViewModel.registerDevice(SerialNumberUtils.formatSerialNumber(this.serialNumber))
        // ADDED, DEVICE_ALREADY_REGISTERED and FAILED all continue to the next screen. Any other
        // status skips navigation but still reaches the animation stop below.
        when (status) {
            AccountProStatus.ADDED,
            AccountProStatus.DEVICE_ALREADY_REGISTERED,
            AccountProStatus.FAILED -> {
                launchInScope(
                    Dispatchers.Main,
                    ContinueToNextScreenCoroutine(
                        this.fragment
                    )
                )
            }
        }
        // The binding is read only while the fragment is added and is checked for null, so a
        // fragment that left during registration is not touched.
        if (this.fragment.isAdded) {
            val binding = this.fragment.binding as FragmentBinding?
            if (binding != null) {
                val button = binding.connectButton
                // Posting to the button's own queue runs the stop on the view's thread, whichever
                // dispatcher this coroutine resumed on.
                button.post(Runnable { button.stopLoadingAnimation() })
            }
        }
    }
}
