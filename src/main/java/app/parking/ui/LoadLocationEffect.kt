/*
 * Looks up a parking location by the session's location code and writes the result into a Compose
 * state.
 */
package app.parking.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.ParkingLocationRepository

class LoadLocationEffect(
  val context: Context,
  val session: Parking4411Session,
  val locationState: MutableState<Parking4411Location?>,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(receiver: CoroutineScope) {
    val repository: ParkingLocationRepository = ParkingLocationRepository.getInstance(context)
    // When the session has no details or no location code, the repository is queried with an empty
    // string.
    val locationCode = session.details?.locationCode ?: ""
    // Writes the result, which may be null, into the state, so composables reading it recompose.
    locationState.value = repository.getParkingLocationByLocationCode(locationCode)
  }
}
