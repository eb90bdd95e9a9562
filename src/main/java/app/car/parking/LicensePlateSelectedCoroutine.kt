/*
 * After a license plate is chosen, returns the car screen stack to its "ROOT" screen, then asks
 * the service to show the parking start alert for that plate and location.
 */
package app.car.parking

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import kotlinx.coroutines.delay
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.services.car.BaseCarAppService

suspend fun licensePlateSelectedCoroutine(service: BaseCarAppService, licensePlate: Parking4411LicensePlateDto, location: Parking4411Location) {
    val screenManager = service.myCarContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager
    screenManager.popTo("ROOT")

    // The alert is shown only after this 500 ms pause.
    delay(500)

    service.showParkingStartAlert(licensePlate, location, isRetry = false)
}
