package app.alerts3

import androidx.car.app.CarContext
import androidx.lifecycle.Lifecycle

/**
 * The car map screen's alert for a route that was started automatically: shown while the screen
 * is started, through [RouteStartedAlertObserver].
 */
class NavigationAutomaticallyStartedAlert {
    suspend fun observe(carContext: CarContext, lifecycle: Lifecycle) {
        RouteStartedAlertObserver(carContext, lifecycle, this).observe()
    }
}
