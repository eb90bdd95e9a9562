/*
 * Holds the two string navigation arguments for the pairing error screen and rebuilds them from a
 * Bundle. fromBundle needs both keys present with non-null values and throws
 * IllegalArgumentException otherwise.
 */
package pairing

import android.os.Bundle
import androidx.navigation.NavArgs

data class ErrorFragmentArgs(
  val fmOneConnectionStatus: String,
  val flow: String
) : NavArgs {
  override fun toString(): String =
    "TalririxDevicePairingErrorFragmentArgs(fmOneConnectionStatus=$fmOneConnectionStatus, flow=$flow)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
      val __fmOneConnectionStatus : String?
      if (bundle.containsKey("fmOneConnectionStatus")) {
        __fmOneConnectionStatus = bundle.getString("fmOneConnectionStatus")
        // A key that is present but holds null gets its own message, so the two failure cases can
        // be told apart.
        if (__fmOneConnectionStatus == null) {
          throw IllegalArgumentException("Argument \"fmOneConnectionStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fmOneConnectionStatus\" is missing and does not have an android:defaultValue")
      }
      val __flow : String?
      if (bundle.containsKey("flow")) {
        __flow = bundle.getString("flow")
        if (__flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
      return ErrorFragmentArgs(__fmOneConnectionStatus, __flow)
    }
  }
}
