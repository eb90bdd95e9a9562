/*
 * Keeps manually entered trip data and turns trip results into observable state. Destinations and
 * times sit in MutableLiveData, each paired with a read-only LiveData view of the same object.
 * Results of adding trips travel through tripChannel, and tripFlow folds them into the latest
 * trip. Route and odometer work is launched in viewModelScope, so it ends when the view model is
 * cleared.
 */
package app.galvivio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.BackgroundSyncCoordinator
import app.torvivia.TripRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.domain.model.FMTrip
import org.joda.time.DateTime

class ManualTripViewModel @Inject constructor(
  val application: Application,
  val backgroundSyncCoordinator: BackgroundSyncCoordinator,
  val tripRepository: TripRepository,
) : ViewModel() {
  @JvmField
  var startDateTime: DateTime? = null
  var startDateChanged = false
  @JvmField
  var endDateTime: DateTime? = null
  var endDateChanged = false
  var tripTypeSet = false
  var tripType: FMTrip.Type? = null

  val fromDestination = MutableLiveData<Destination?>()
  val fromDestinationFlow: LiveData<Destination?> = fromDestination
  val toDestination = MutableLiveData<Destination?>()
  val toDestinationFlow: LiveData<Destination?> = toDestination
  @JvmField
  val departureTime = MutableLiveData<DateTime?>()
  val departureTimeFlow: LiveData<DateTime?> = departureTime
  @JvmField
  val arrivalTime = MutableLiveData<DateTime?>()
  val arrivalTimeFlow: LiveData<DateTime?> = arrivalTime
  /**
   * A second read-only view of toDestination, so it emits the same values as toDestinationFlow.
   */
  val destinationAddress: LiveData<Destination?> = toDestination

  val tripChannel = Channel<ManualTripResult>(Channel.BUFFERED)

  /** The trip the last result stored, or null after a failed route calculation. */
  val tripFlow: StateFlow<FMTrip?> = tripChannel.receiveAsFlow()
    .map {
      // The when covers every ManualTripResult subclass, so no else is needed. A failed Result
      // also maps to null: OverlapTrip(Result.failure(e)) sets the state to null. Eager sharing
      // collects at once with null as the initial value, so results sent before anyone observes
      // still update the state.
      when (it) {
        is ManualTripResult.TripCreated -> it.trip.getOrNull()
        is ManualTripResult.OverlapTrip -> it.trip.getOrNull()
        is ManualTripResult.RouteCalculationFailed -> null
      }
    }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  val overlapListener = StartTimeSetListener(this)

  val routeErrorListener: EndTimeSetListener = EndTimeSetListener(this)

  sealed class ManualTripResult {
    data class TripCreated(
      val trip: Result<FMTrip>,
      val tripRequest: ManualTripRequest,
    ) : ManualTripResult()

    data class OverlapTrip(
      val trip: Result<FMTrip>,
    ) : ManualTripResult()

    data class RouteCalculationFailed(
      val e: Throwable?,
    ) : ManualTripResult()
  }

  fun calculateRoute() {
    viewModelScope.launch { CalculateRouteCoroutine(this@ManualTripViewModel).invoke() }
  }

  fun updateOdometerField() {
    viewModelScope.launch { OdometerUpdateCoroutine(this@ManualTripViewModel).invoke() }
  }

  /**
   * Sets allowOverlap on the caller's own request object before adding it. The repository's Result
   * is sent on tripChannel as OverlapTrip and then returned; the send suspends only when the
   * buffer is full.
   */
  suspend fun addTripAction(
    request: ManualTripRequest,
  ) = tripRepository.addManualTrip(request.apply { allowOverlap = true }).also {
    tripChannel.send(ManualTripResult.OverlapTrip(it))
  }
}
