/*
 * Navigation directions from the pairing review screen to the reports screen, carrying the
 * deviceType. actionId names the navigation action, and arguments packs deviceType into a new
 * Bundle on each access.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

data class ActionDevicePairingReviewFragmentToDevicePairingReportsFragment(
    val deviceType: BleDeviceType
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_talririxDevicePairingReviewFragment_to_talririxDevicePairingReportsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable. The "deviceType" key is the same one that
            // DevicePairingReviewFragmentArgs.fromBundle reads, and its bundle.get accepts either
            // form.
            if (Parcelable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                result.putParcelable("deviceType", this.deviceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                result.putSerializable("deviceType", this.deviceType as Serializable)
            } else {
                throw UnsupportedOperationException(BleDeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionTalririxDevicePairingReviewFragmentToTalririxDevicePairingReportsFragment(deviceType=$deviceType)"
}
