package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

/**
 * Click listener that opens the [ReportGridScreen].
 */
class PushFeatureScreenListener(private val screen: CarMapScreen) : OnClickListener {

    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        // ReportGridScreen always gets 0 as its second argument from this listener.
        screenManager.push(ReportGridScreen(screen.carContext, 0))
    }
}
