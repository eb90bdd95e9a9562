/*
 * Pushes an UpdateDisclaimerScreen whenever a collected value passes VersionChecker's check
 * against "14.0".
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.settings5.VersionChecker
import kotlinx.coroutines.flow.FlowCollector

class VersionCheckCollector<T>(
    private val carContext: CarContext,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emitted values must be strings; anything else throws ClassCastException.
        val previousVersion = value as String
        if (VersionChecker.isVersionAtLeast("14.0", previousVersion)) {
            val manager =
                carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
            val screen = UpdateDisclaimerScreen(carContext)
            // Each qualifying emission pushes a new disclaimer screen, which observes its own
            // lifecycle.
            screen.lifecycle.addObserver(screen)
            manager.push(screen)
        }
    }
}
