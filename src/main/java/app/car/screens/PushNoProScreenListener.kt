/*
 * Pushes a new CarNoProScreen from the map screen on every click, so its phoneLoginPending flag
 * always starts as false.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

/**
 * Opens the [CarNoProScreen].
 */
class PushNoProScreenListener(
    private val screen: CarMapScreen,
) : OnClickListener {
    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        screenManager.push(CarNoProScreen(screen.carContext))
    }
}
