/*
 * Navigation arguments for the pairing review screen, holding the required deviceType. fromBundle
 * rebuilds them from a Bundle entry under the "deviceType" key, and it throws instead of using a
 * default.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType

@StabilityInferred(parameters = 1)
data class DevicePairingReviewFragmentArgs(
    val deviceType: BleDeviceType
) : NavArgs {

    override fun toString(): String =
        "TalririxDevicePairingReviewFragmentArgs(deviceType=$deviceType)"

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicePairingReviewFragmentArgs {
            // The class loader must be set before reading, so that a Parcelable BleDeviceType can
            // be unmarshalled.
            bundle.classLoader = DevicePairingReviewFragmentArgs::class.java.classLoader
            val __deviceType : BleDeviceType?
            if (bundle.containsKey("deviceType")) {
                // Either Parcelable or Serializable is accepted, and Java enums are always
                // Serializable. Any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BleDeviceType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                    __deviceType = bundle.get("deviceType") as BleDeviceType?
                } else {
                    throw UnsupportedOperationException(BleDeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value and a missing key both throw
                // IllegalArgumentException, because no default exists.
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return DevicePairingReviewFragmentArgs(__deviceType)
        }
    }
}
