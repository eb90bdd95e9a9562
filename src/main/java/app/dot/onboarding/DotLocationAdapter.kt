/*
 * Dispatches by kind. Kind 0 clears the onboarding view model's BLE animation and ignores its
 * argument. Any other kind hands the new Location and the tracker to the geohash location
 * coroutine on the default dispatcher.
 */
package app.dot.onboarding

import android.location.Location
import app.core.coroutines.launchInScope
import geohash.GeohashLocationCoroutine
import geohash.GeohashTracker
import kotlinx.coroutines.Dispatchers

class DotLocationAdapter(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {

  override fun invoke(arg1: Any?) {
    when (kind) {
      0 -> {
        val viewModel = target as DotOnboardingViewModel
        viewModel.bleDeviceManager.clearAnimation()
      }
      else -> {
        val callback = target as GeohashTracker
        val newLocation = arg1 as Location

        Dispatchers.Default.launchInScope { GeohashLocationCoroutine(newLocation, callback) }
      }
    }
  }
}
