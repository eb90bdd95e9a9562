/*
 * Reads the warnings screen's typed arguments back from the Bundle that ConnectedToWarningsAction
 * builds. fromBundle either returns a non-null deviceType or throws. It throws
 * IllegalArgumentException for a missing or null value, and UnsupportedOperationException when
 * BleDeviceType is neither Parcelable nor Serializable. equals and hashCode compare only
 * deviceType, so two instances with the same type are interchangeable.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType

class WarningsFragmentArgs(
    val deviceType: BleDeviceType
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningsFragmentArgs) return false
        if (deviceType != other.deviceType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "TalririxDevicePairingWarningsFragmentArgs(deviceType=$deviceType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarningsFragmentArgs {
            // The Bundle's class loader is set to this class's loader before get, so an
            // app-defined Parcelable can be unmarshalled.
            bundle.classLoader = WarningsFragmentArgs::class.java.classLoader
            val __deviceType : BleDeviceType?
            if (bundle.containsKey("deviceType")) {
                if (Parcelable::class.java.isAssignableFrom(BleDeviceType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BleDeviceType::class.java)) {
                    // get returns whatever was stored under the key, and a value of a different
                    // type throws ClassCastException here.
                    __deviceType = bundle.get("deviceType") as BleDeviceType?
                } else {
                    throw UnsupportedOperationException(BleDeviceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceType == null) {
                    throw IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            return WarningsFragmentArgs(__deviceType)
        }
    }
}
