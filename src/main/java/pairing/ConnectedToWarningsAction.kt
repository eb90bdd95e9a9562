/*
 * Describes the navigation step from the connected screen to the warnings screen, keeping the same
 * BleDeviceType. Its arguments Bundle stores the value under "deviceType", the key that
 * WarningsFragmentArgs.fromBundle requires. Renaming the key on one side only makes that read
 * throw IllegalArgumentException.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

class ConnectedToWarningsAction(
    val deviceType: BleDeviceType
) : NavDirections {
    override val actionId: Int = R.id.action_talririxDevicePairingConnectedFragment_to_talririxDevicePairingWarningsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Because Parcelable is tested first, a type that implements both interfaces goes in
            // with putParcelable. The choice depends only on the class, so it is the same for
            // every value.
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
        if (other !is ConnectedToWarningsAction) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTalririxDevicePairingConnectedFragmentToTalririxDevicePairingWarningsFragment(deviceType=$deviceType)"
    }
}
