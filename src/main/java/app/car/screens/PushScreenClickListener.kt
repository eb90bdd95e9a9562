/*
 * Pushes a CarSearchScreen that shares the map screen's renderer, passing an empty string as its
 * third argument.
 */
package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

/**
 * Click listener that opens the search screen.
 */
class PushScreenClickListener(private val screen: CarMapScreen) : OnClickListener {

    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        screenManager.push(CarSearchScreen(screen.carContext, screen.mapRenderer, ""))
    }
}
