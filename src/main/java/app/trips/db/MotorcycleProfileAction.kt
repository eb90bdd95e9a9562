/*
 * Runs one of two actions chosen by kind, and both return Unit. Kind 0 inserts an array of
 * motorcycle profiles through the settings view model's insert adapter on the given SQLite
 * connection. Any other kind starts or stops the map view when the main tab changes. The meaning
 * of owner, argument and the call argument changes with kind.
 */
package app.trips.db

import androidx.sqlite.SQLiteConnection
import app.databinding.MapOverlayBinding2
import map.MapFragment
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmx.activities.main.MainViewModel
import kotlin.NoWhenBranchMatchedException

class MotorcycleProfileAction(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = owner as SettingsNavigationItemsViewModel
                val profiles = argument as Array<MotorcycleVehicleProfile>
                viewModel.insertAdapterOfMotorcycleVehicleProfile.insert(p1 as SQLiteConnection, profiles)
                Unit
            }

            else -> {
                val fragment = owner as MapFragment
                val mapView = (argument as MapOverlayBinding2).mapView
                val switchTab = p1 as MainViewModel.MainTab?
                // Resume the map when its tab is shown, stop it otherwise
                when (switchTab) {
                    MainViewModel.MainTab.MAP -> {
                        // If the fragment is not both added and resumed, switching to MAP does
                        // nothing at all; the MENU branch has no such check.
                        if (fragment.isAdded && fragment.isResumed) {
                            mapView.onStart()
                            fragment.updateFabOffset(fragment.zoomOffset)
                            // hasSignal mirrors whether the signal view model currently holds a
                            // value: any non-null signal gives true, and null gives false.
                            if (fragment.signalViewModel.signal.value != null) {
                                fragment.activityViewModel.hasSignal.value = true
                            } else {
                                fragment.activityViewModel.hasSignal.value = false
                            }
                        }
                    }

                    MainViewModel.MainTab.MENU -> {
                        fragment.mapController.updateCameraMode()
                        mapView.onStop()
                    }
                    // A null tab is not ignored; it throws NoWhenBranchMatchedException.
                    null -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
