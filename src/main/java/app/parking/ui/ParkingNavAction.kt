package app.parking.ui

import androidx.navigation.NavHostController
import nl.talririx.parking.domain.navigation.ParkingDestinations
import nl.talririx.services.car.util.MelsaVikAlert

/**
 * kind 0 navigates to license plate management. Any other kind passes target to
 * MelsaVikAlert.createRouteManager.
 */
class ParkingNavAction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * target must have the type cast for its kind, or this throws ClassCastException.
     */
    override fun invoke(): Any? = 
        when (kind) {
            0 -> (target as NavHostController).navigate(
                route = ParkingDestinations.LicensePlateManagement,
            )
            else -> MelsaVikAlert.createRouteManager(target as MelsaVikAlert)
        }
}
