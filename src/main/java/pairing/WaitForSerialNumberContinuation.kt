/*
 * Starts serial number processing for the pro device screen. It runs at once from a cached
 * deviceName, or later once the view model reports one.
 */
package pairing

import android.content.Context
import androidx.lifecycle.Lifecycle
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceFragment
import app.lifecycle.observer.FlowObserver

internal suspend fun TalririxDevicePairingProDeviceFragment.waitForSerialNumberAndContinue(context: Context) {
    // Reading the property into a local lets the null check smart-cast it for use inside the
    // launched block.
    val deviceName = deviceName
    if (deviceName != null) {
        launchInScope(Dispatchers.IO) {
            processSerialNumber(deviceName, context)
        }
    } else {
        // No name known yet: collect it from the view model while the view is started
        FlowObserver(
            viewLifecycleOwner.lifecycle,
            deviceViewModel.deviceInformation,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { value: String? ->
            this.deviceName = value
            // A null emission still clears the cached name but starts no work. Every non-null
            // emission launches another processSerialNumber.
            value?.let { serialNumber ->
                launchInScope(Dispatchers.IO) {
                    processSerialNumber(serialNumber, context)
                }
            }
        }
    }
}
