/*
 * Two-kind callback adapter. Kind 0 copies the active parking session from a parking update onto
 * the HUD view model; every other kind sets a SettingsViewModel banner's visibility.
 */
package app.hud2

import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.parking.domain.bus.Parking4411Update
import settings.SettingsViewModel

class HudEventAdapter(
  val target: Any,
  val kind: Int
) : (Any?) -> Unit {

  override fun invoke(arg1: Any?) {
      when (kind) {
          0 -> {
              val activity = target as HUDActivity
              val event = arg1 as Parking4411Update

              activity.viewModel.parkingSession = event.activeParkingSession
          }

          else -> (target as SettingsViewModel).setBannerVisible(arg1 as Boolean)
      }
  }
}
