/*
 * Handles one event with a callback picked by kind: 0 sets a login code from a String, 1 posts a
 * measured height, and any other kind compares two devices through BleDeviceManager.
 */
package onboarding.navigation

import androidx.compose.ui.unit.IntSize
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.managers.ble.BleDeviceManager
import onboarding.login.OnboardingLoginRegisterViewModel

// Dispatches to one of several callbacks, selected by kind.
class OnboardingCallback(
    val target: Any,
    val kind: Int,
) : (Any) -> Any? {

    override fun invoke(event: Any): Any? = when (kind) {
        // Each cast throws ClassCastException if the target or event is not the type this kind
        // expects.
        0 -> (target as OnboardingLoginRegisterViewModel).setCode(event as String)
        1 -> (target as MainViewModel).contentHeight.postValue((event as IntSize).height)
        else -> BleDeviceManager.isSameDeviceClosed(target as TalririxDevice, event as TalririxDevice)
    }
}
