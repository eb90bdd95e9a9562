/*
 * Describes the navigation step from the device activation screen to the connected screen,
 * carrying the chosen BleDeviceType. A NavController reads actionId to pick the destination and
 * arguments to build the Bundle. ConnectedFragmentArgs.fromBundle later reads that Bundle back
 * under the same "deviceType" key.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

class ActivateDeviceDirections(
    val deviceType: BleDeviceType
) : NavDirections {
    override val actionId: Int = R.id.action_talririxDevicePairingActivateFragment_to_talririxDevicePairingConnectedFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the class, not on the value, so every instance takes the same
            // branch. A type that is both Parcelable and Serializable is stored as Parcelable,
            // because that test comes first.
            if (Parcelable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                result.putParcelable("deviceType", this.deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                result.putSerializable("deviceType", this.deviceType as Serializable)
            } else {
                throw UnsupportedOperationException(BleDeviceType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateDeviceDirections) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTalririxDevicePairingActivateFragmentToTalririxDevicePairingConnectedFragment(deviceType=$deviceType)"
    }
}
