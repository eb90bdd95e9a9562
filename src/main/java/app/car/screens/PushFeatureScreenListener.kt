package app.car.screens

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.OnClickListener

/**
 * Click listener that opens the [ReportScreen2].
 */
class PushFeatureScreenListener(private val screen: CarMapScreen) : OnClickListener {

    override fun onClick() {
        val screenManager = screen.carContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
        // ReportScreen2 always gets 0 as its second argument from this listener.
        screenManager.push(ReportScreen2(screen.carContext, 0))
    }
}
