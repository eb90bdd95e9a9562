/*
 * On click, gets the screen manager from the menu screen's car context and pushes a new
 * VolumeSettingsScreen onto the navigation stack.
 */
package app.car.screens

import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

class OpenSettingsClickListener(val screen: CarMenuScreen) : OnClickListener {

    override fun onClick() {
        val manager = screen.carContext.getCarService("screen") as ScreenManager
        manager.push(VolumeSettingsScreen(screen.carContext))
    }
}
