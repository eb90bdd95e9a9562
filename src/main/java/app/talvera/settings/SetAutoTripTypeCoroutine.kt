/*
 * Sends the chosen automatic trip type, which may be null, to eventChannel from viewModelScope.
 */
package app.talvera.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nl.talririx.triphistory.domain.model.FMTrip

fun SharedEventViewModel.setAutoTripType(type: FMTrip.Type?) {
  viewModelScope.launch { eventChannel.send(type) }
}
