/*
 * Pushes a new CarMenuScreen onto the car screen stack each time the map screen's menu action is
 * clicked.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

/**
 * Click listener for menu button.
 */
class PushMapScreenListener(private val screen: CarMapScreen) : OnClickListener {

    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        screenManager.push(CarMenuScreen(screen.carContext))
    }
}
