/*
 * On click, applies RouteNavigator's default mode to the route request manager for this car
 * context, then closes the menu screen.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator

class DismissClickListener(private val screen: CarMenuScreen) : OnClickListener {
    override fun onClick() {
        val ctx = screen.carContext
        val manager = NavigationRouteRequestManager.FACTORY.getInstance(ctx)
        RouteNavigator.applyDefaultMode(manager)
        screen.finish()
    }
}
