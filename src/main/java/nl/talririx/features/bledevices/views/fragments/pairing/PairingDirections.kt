package nl.talririx.features.bledevices.views.fragments.pairing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.talririx.managers.ble.BleDeviceType
import pairing.ActivateDeviceDirections
import pairing.ActivateToErrorDirections
import pairing.ProDeviceDirections
import pairing.ProDeviceToErrorDirections
import rge.tech.usuarios.R

/** The actions of device_pairing_graph that leave the activate screen, as the navigation plugin would generate them. */
class TalririxDevicePairingActivateFragmentDirections private constructor() {
    companion object {
        fun actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingFailedFragment(connectionStatus: String): NavDirections =
            ActivateToErrorDirections(connectionStatus)

        fun actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingProDeviceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_talririxDevicePairingActivateFragment_to_talririxDevicePairingProDeviceFragment)

        fun actionTalririxDevicePairingActivateFragmentToTalririxDevicePairingDoneFragment(deviceType: BleDeviceType): NavDirections =
            ActivateDeviceDirections(deviceType)
    }
}

/** The actions of device_pairing_graph that leave the pro device screen. */
class TalririxDevicePairingProDeviceFragmentDirections private constructor() {
    companion object {
        fun actionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingFailedFragment(connectionStatus: String): NavDirections =
            ProDeviceToErrorDirections(connectionStatus)

        fun actionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingDoneFragment(deviceType: BleDeviceType): NavDirections =
            ProDeviceDirections(deviceType)
    }
}
