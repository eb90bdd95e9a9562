/*
 * Reacts to any map target change by clearing the service's visible features and returning to the
 * Main destination.
 */
package app.parking.ui

import androidx.navigation.NavHostController
import app.parking.ParkingService
import nl.talririx.fmcore.models.data.Target
import nl.talririx.parking.domain.navigation.ParkingDestinations
import app.camera.MapListener

class NavigateBackHandler(val navController: NavHostController, val callback: ParkingService) :
  MapListener {
  override fun onTargetChanged(target: Target) {
    callback.visibleFeatures(null)
    // Passing inclusive = false keeps Main on the stack, and saveState = false discards the popped
    // entries.
    navController.popBackStack(ParkingDestinations.Main::class, false, false)
  }
}
