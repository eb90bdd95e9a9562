/*
 * Describes the navigation step from the warnings screen to the review screen, carrying the
 * BleDeviceType onward under the "deviceType" key. A NavController takes actionId as the
 * destination and arguments as the Bundle to hand to the review screen.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

class WarningsToReviewAction(
    val deviceType: BleDeviceType
) : NavDirections {
    override val actionId: Int = R.id.action_talririxDevicePairingWarningsFragment_to_talririxDevicePairingReviewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from BleDeviceType's class alone, and Parcelable is preferred
            // when both interfaces apply. A class that implements neither makes every read of
            // arguments throw UnsupportedOperationException.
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
        if (other !is WarningsToReviewAction) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTalririxDevicePairingWarningsFragmentToTalririxDevicePairingReviewFragment(deviceType=$deviceType)"
    }
}
