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

/**
 * The pro device screen's connection-problem action under the name it calls: device_pairing_graph
 * has no separate problems screen, so it opens the pairing error screen with the disconnected state
 * (as a failed connect does, ProDeviceClickListener).
 */
class ProDeviceFragmentDirections private constructor() {
    companion object {
        fun actionProDeviceFragmentTwoToProDeviceProblemsFragmentTwo(connectionProblem: Boolean, deviceName: String): NavDirections =
            ProDeviceToErrorDirections("DISCONNECTED")
    }
}
