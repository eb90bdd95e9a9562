/*
 * Waits two seconds in the calling coroutine, then shows the given alert using the menu screen's
 * car context.
 */
package app.car.screens

import androidx.car.app.model.Alert
import kotlinx.coroutines.delay
import nl.talririx.services.car.util.showAlert

class TestAlertCoroutine(
  private val screen: CarMenuScreen,
  private val alert: Alert,
) {
  suspend fun run() {
    delay(2000)

    showAlert(screen.carContext, alert)
  }
}
