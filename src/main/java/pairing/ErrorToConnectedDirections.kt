/*
 * Navigation action from the pairing warnings screen to the connected screen, carrying the BLE
 * device type as its only argument.
 */
package pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.talririx.managers.ble.BleDeviceType
import rge.tech.usuarios.R

data class ErrorToConnectedDirections(val deviceType: BleDeviceType) : NavDirections {
  override val actionId: Int =
    R.id.action_talririxDevicePairingWarningsFragment_to_talririxDevicePairingConnectedFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The type is checked at runtime each time arguments is read. Parcelable is tried first, then
    // Serializable, and any other type makes building the bundle throw.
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

  override fun toString(): String =
    "ActionTalririxDevicePairingWarningsFragmentToTalririxDevicePairingConnectedFragment(deviceType=$deviceType)"
}
