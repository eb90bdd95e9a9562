/*
 * Rebuilds the connected screen's typed arguments from the Bundle made by ActivateDeviceDirections
 * or ProDeviceDirections. fromBundle fails with an exception rather than returning a default, so
 * the screen cannot start without a device type. Equality and hashing depend only on deviceType.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType

class ConnectedFragmentArgs(
    val deviceType: BleDeviceType
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectedFragmentArgs) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TalririxDevicePairingConnectedFragmentArgs(deviceType=$deviceType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedFragmentArgs {
            // Setting the class loader lets a Parcelable value of an app class be unmarshalled
            // when get is called.
            bundle.classLoader = ConnectedFragmentArgs::class.java.classLoader
            val __deviceType : BleDeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(BleDeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __deviceType = bundle.get("deviceType") as BleDeviceType?
                } else {
                    throw UnsupportedOperationException(BleDeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a key that is
                // missing.
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return ConnectedFragmentArgs(__deviceType)
        }
    }
}
