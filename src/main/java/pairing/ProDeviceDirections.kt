/*
 * Describes the navigation step from the pro device screen to the connected screen. It passes the
 * BleDeviceType in the same Bundle layout as ActivateDeviceDirections, so
 * ConnectedFragmentArgs.fromBundle can read either route. Two instances are equal when their
 * device types match.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

class ProDeviceDirections(
    val deviceType: BleDeviceType
) : NavDirections {
    override val actionId: Int = R.id.action_talririxDevicePairingProDeviceFragment_to_talririxDevicePairingConnectedFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Each read of arguments builds a fresh Bundle. The Parcelable branch wins over
            // Serializable when the class implements both, and a class with neither throws on
            // every read.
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
        if (other !is ProDeviceDirections) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingConnectedFragment(deviceType=$deviceType)"
    }
}
