/*
 * When run, posts the car context's dark mode flag to the Android Auto dark mode event bus.
 */
package app.car.parking

import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.services.car.BaseCarAppService

class DarkModeListener(
    val carService: BaseCarAppService,
) : Runnable {

    override fun run() {
        val isDark = carService.myCarContext.isDarkMode
        AndroidAutoEventBus.getBusAndroidAutoDarkMode().post(isDark)
    }
}
