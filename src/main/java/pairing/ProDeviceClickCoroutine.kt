package pairing

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment

/** The connect button's work for a signed-in user: wait for the device's serial number, then register it. */
class ProDeviceClickCoroutine(
    private val fragment: TalririxDevicePairingProDeviceFragment,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.waitForSerialNumberAndContinue(context)
    }
}

/** Registers [serialNumber] with the account and moves on (see [ProcessSerialNumberCoroutine]). */
internal suspend fun TalririxDevicePairingProDeviceFragment.processSerialNumber(serialNumber: String, context: Context) {
    coroutineScope { ProcessSerialNumberCoroutine(this@processSerialNumber, serialNumber, context).invoke(this) }
}
