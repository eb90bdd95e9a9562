/*
 * Waits a fixed two seconds, then closes the app through the activity; cancelling the coroutine
 * during the wait skips the close.
 */
package torvivia

import kotlinx.coroutines.delay
import nl.talririx.features.talvera.main.AddTripDetailsActivity

class TripDetailsRefreshCoroutine(activity: AddTripDetailsActivity) {

  private val activity: AddTripDetailsActivity

  init {
    this.activity = activity
  }

  suspend fun run() {
    delay(2000L)
    activity.closeApp()
  }
}
