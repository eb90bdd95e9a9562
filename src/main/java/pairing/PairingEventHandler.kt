/*
 * Routes pairing events from the activation screen to the next destination, or in its other mode
 * writes a device name into the edit-name dialog state. In the event branch, each listed failure
 * or multiple-device event leads to the failed screen. A new connection leads to the Pro-device
 * screen or the done screen, depending on whether an FM TWO is connected. All other events are
 * ignored.
 */
package pairing

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingActivateFragmentDirections
import androidx.navigation.fragment.findNavController
import app.core.coroutines.navigateSafely
import app.core.coroutines.navigateSafelyWithAnimation
import app.ui.dialogs.EditDeviceNameViewModel
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingActivateFragment
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.enums.ble.BleDeviceEvent

/**
 * One-argument callback shared by two call sites:
 *  - kind=0: invoke(event: BleDeviceEvent) navigates TalririxDevicePairingActivateFragment
 *    to the next pairing screen
 *  - else:   invoke(name: String) stores the entered name in EditDeviceNameViewModel's state
 */
class PairingEventHandler(target: Any, kind: Int) : (Any?) -> Unit {
    val target = target
    val kind = kind

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = this.target as TalririxDevicePairingActivateFragment
                val event = value as BleDeviceEvent
                when (event) {
                    BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_COMBO,
                    BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_TWO,
                    BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_ONE,
                    BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_DOT,
                    BleDeviceEvent.PAIRING_CONNECTION_FAILED,
                    BleDeviceEvent.PAIRING_NO_DEVICES_FOUND -> {
                        // The event's enum name becomes the failed-screen argument. For example,
                        // PAIRING_NO_DEVICES_FOUND travels as that exact string, so renaming a
                        // constant changes what that screen receives.
                        fragment.findNavController().navigateSafelyWithAnimation(
                            TalririxDevicePairingActivateFragmentDirections.actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingFailedFragment(
                                event.name
                            )
                        )
                    }
                    BleDeviceEvent.PAIRING_NEW_DEVICE_CONNECTED -> {
                        val context = fragment.context
                        // Without a context the manager cannot be queried, so a fragment with no
                        // context falls through to the FM ONE done screen.
                        if (context != null && BleDeviceManager.getInstance(context).isFmTwoConnected()) {
                            fragment.findNavController().navigateSafelyWithAnimation(
                                TalririxDevicePairingActivateFragmentDirections.actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingProDeviceFragment()
                            )
                        } else {
                            // This path uses navigateSafely without animation and always passes
                            // FM_ONE as the device type.
                            fragment.findNavController().navigateSafely(
                                TalririxDevicePairingActivateFragmentDirections.actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingDoneFragment(
                                    BleDeviceType.FM_ONE
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val name = value as String
                val vm = this.target as EditDeviceNameViewModel
                // The state is replaced with a copy instead of being changed in place, so
                // observers of dialogState see a new value while all other fields are kept.
                vm.dialogState.value = vm.dialogState.value.copy(deviceName = name)
            }
        }
    }
}
