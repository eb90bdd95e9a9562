/*
 * Click handler for a car menu row; it shows the parking notification with the menu screen's car
 * context.
 */
package app.car.screens

import androidx.car.app.model.OnClickListener

import nl.talririx.services.car.util.CarNotificationUtil

class ParkingNotificationClickListener(
    private val screen: CarMenuScreen,
) : OnClickListener {
    override fun onClick() {
        CarNotificationUtil.showParkingNotification(screen.carContext)
    }
}
