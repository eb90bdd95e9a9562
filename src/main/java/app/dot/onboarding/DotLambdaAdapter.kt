/*
 * Routes one-argument callbacks by kind. Kind 0 forwards a button event to a PulseStartListener.
 * Kind 1 records a new geohash on a GeohashTracker and starts its update coroutine. Every other
 * kind sets a SettingsViewModel banner's visibility.
 */
package app.dot.onboarding

import bledevices.PulseStartListener
import app.core.coroutines.launchInScope
import geohash.GeohashTracker
import geohash.GeohashUpdateCoroutine
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.fmcore.data.model.geohash.GeoHash
import settings.SettingsViewModel
import kotlinx.coroutines.Dispatchers

class DotLambdaAdapter(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {

  override fun invoke(arg1: Any?) {
    when (kind) {
      0 -> (target as PulseStartListener).invoke(arg1 as TalririxDeviceButtonEvent)
      1 -> {
        val callback = target as GeohashTracker
        val geohash = arg1 as GeoHash

        val current = callback.lastHash
        // Repeats of the same hash are dropped. Because lastHash is set before the launch, a
        // second call with an equal hash is ignored even while the first coroutine is still
        // running.
        if (current == null || current != geohash) {
          callback.lastHash = geohash
          Dispatchers.Default.launchInScope { GeohashUpdateCoroutine(callback, geohash) }
        }
      }
      else -> (target as SettingsViewModel).setBannerVisible(arg1 as Boolean)
    }
  }
}
