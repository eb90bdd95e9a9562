/*
 * Waits 500 ms, then shows the parking notification using the service's car context.
 */
package app.car.parking

import kotlinx.coroutines.delay
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarNotificationUtil

suspend fun showParkingNotificationCoroutine(service: BaseCarAppService) {
    delay(500)
    CarNotificationUtil.showParkingNotification(service.myCarContext)
}
