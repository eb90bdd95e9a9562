package app.car.parking

import android.location.Location
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarNotificationUtil

/**
 * Recomputes, with the car context of [carService], the distance from [location] towards reports.
 */
suspend fun reportDistance(carService: BaseCarAppService, location: Location) {
    CarNotificationUtil.calculateDistanceTowardsReport(carService.myCarContext, location)
}
