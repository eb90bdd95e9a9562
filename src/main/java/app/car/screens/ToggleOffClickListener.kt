/*
 * On click, stops the current route through DalleZaService, passing false, then closes the menu
 * screen.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener
import dalleza.DalleZaService

class ToggleOffClickListener(private val screen: CarMenuScreen) : OnClickListener {
    override fun onClick() {
        DalleZaService.getInstance(screen.carContext).stopRoute(false);
        screen.finish()
    }
}
