package app.alerts

import android.location.Location
import settings.SettingsViewModel

/**
 * Callback die het argument, afhankelijk van [kind], doorgeeft aan [target].
 *
 * Gebruik: SwitchingCallback(ownerObj, kind)
 */
class SwitchingCallback(val target: Any, val kind: Int) : (Any?) -> Unit {

	override fun invoke(p1: Any?) {
		// kind 0 needs a UserPinLayer target and a Location argument. Any other kind needs a
		// SettingsViewModel and a Boolean. A mismatch throws ClassCastException.
		when (kind) {

			0 -> {
				val layer = target as UserPinLayer
				val p1 = p1 as Location
				run {
					if (layer.lastLocation != p1) {
						layer.lastLocation = p1
						layer.updatePosition(p1.latitude, p1.longitude)
					}
				}
			}

			else -> {
				val vm = target as SettingsViewModel
				val v = p1 as Boolean
				vm.setBannerVisible(v)
			}
		}
	}
}
