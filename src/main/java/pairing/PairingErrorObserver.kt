/*
 * Reacts to BLE pairing events on the pairing error screen. A newly connected device stops the
 * action button's loading animation and moves on: to the pro-device screen if an FM two is
 * connected, otherwise to the connected screen with a device type picked from the flow argument.
 * Failure events stop the animation and show the error state, and all other events are ignored.
 */
package pairing

import android.app.Application
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.databinding.MultiButtonCardBinding
import app.core.coroutines.navigateSafely
import app.core.coroutines.navigateSafelyWithAnimation
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingErrorFragment
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.models.enums.ble.BleDeviceEvent
import rge.tech.usuarios.R

class PairingErrorObserver(val fragment: TalririxDevicePairingErrorFragment) {
  fun handle(data: BleDeviceEvent) {
    when (data) {
      BleDeviceEvent.PAIRING_NEW_DEVICE_CONNECTED -> {
        (fragment.binding as MultiButtonCardBinding?)?.actionButton?.stopLoadingAnimation()
        // This check runs first, so a connected FM two leads to the pro-device screen whatever the
        // flow argument is.
        if (BleDeviceManager.getInstance(fragment.viewModel.getApplication<Application>()).isFmTwoConnected()) {
          fragment.findNavController()
            .navigateSafelyWithAnimation(
              ActionOnlyNavDirections(R.id.action_talririxOnePairingFoundFragment_to_talririxDevicePairingProDeviceFragment)
            )
        } else {
          // A flow of "activate" maps to FM_ONE, and any other flow value maps to FM_TWO.
          fragment.findNavController()
            .navigateSafely(
              ErrorToConnectedDirections(
                if (fragment.args.flow == "activate") BleDeviceType.FM_ONE else BleDeviceType.FM_TWO
              )
            )
        }
      }
      // All six outcomes are handled the same way, and each passes false as the second argument to
      // bindErrorState.
      BleDeviceEvent.PAIRING_NO_DEVICES_FOUND,
      BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_COMBO,
      BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_ONE,
      BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_TWO,
      BleDeviceEvent.PAIRING_MULTIPLE_DEVICES_FOUND_DOT,
      BleDeviceEvent.PAIRING_CONNECTION_FAILED -> {
        (fragment.binding as MultiButtonCardBinding?)?.actionButton?.stopLoadingAnimation()
        // The event's name is passed to bindErrorState as the error identifier.
        fragment.bindErrorState(data.name, false)
      }
      else -> {
      }
    }
  }
}
