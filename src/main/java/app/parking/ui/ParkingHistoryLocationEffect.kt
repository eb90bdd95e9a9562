/*
 * Loads the location for a parking history session into state, but only while none is loaded yet.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session

class ParkingHistoryLocationEffect(
  val scope: CoroutineScope,
  val locationState: MutableState<Parking4411Location?>,
  val context: Context,
  val session: Parking4411Session,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(receiver: CoroutineScope) {
    // Skips the load when a location is already present, so later runs do nothing. If the
    // repository returns null, the state stays null and the next run tries again.
    if (locationState.value == null) {
      // Launches in the stored scope, so the caller does not wait for the repository lookup.
      scope.launch(block = LoadLocationEffect(context, session, locationState))
    }
  }
}
