package app.dot.onboarding

import android.location.Location
import core.launchInScope
import geohash.GeohashLocationCoroutine
import geohash.GeohashTracker
import app.core.async.u0_2

class DotLocationAdapter(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {

  /**
   * Kind 0 ignores its argument and only clears the device animation. Any other kind needs a
   * GeohashTracker target and a Location argument.
   */
  override fun invoke(arg1: Any?) {
    when (kind) {
      0 -> {
        val viewModel = target as DotOnboardingViewModel
        viewModel.bleDeviceManager.clearAnimation()
      }
      else -> {
        val callback = target as GeohashTracker
        val newLocation = arg1 as Location

        u0_2.a.launchInScope { GeohashLocationCoroutine(newLocation, callback) }
      }
    }
  }
}
