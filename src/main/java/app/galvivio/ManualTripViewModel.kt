package app.galvivio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.sync.BackgroundSyncCoordinator
import app.torvivia.TripRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.domain.model.FMTrip
import org.joda.time.DateTime

class ManualTripViewModel @Inject constructor(
  val application: Application,
  val backgroundSyncCoordinator: BackgroundSyncCoordinator,
  val tripRepository: TripRepository,
) : ViewModel() {
  var startDateTime: DateTime? = null
  var startDateChanged = false
  var endDateTime: DateTime? = null
  var endDateChanged = false
  var tripTypeSet = false
  var tripType: FMTrip.Type? = null

  val fromDestination = MutableLiveData<Destination?>()
  /**
   * Read-only views of the mutable fields above, so observers cannot push values.
   */
  val fromDestinationFlow: LiveData<Destination?> = fromDestination
  val toDestination = MutableLiveData<Destination?>()
  val toDestinationFlow: LiveData<Destination?> = toDestination
  val departureTime = MutableLiveData<DateTime?>()
  val departureTimeFlow: LiveData<DateTime?> = departureTime
  val arrivalTime = MutableLiveData<DateTime?>()
  val arrivalTimeFlow: LiveData<DateTime?> = arrivalTime

  /**
   * With a buffered channel, send suspends only once the buffer is full. receiveAsFlow hands each
   * result to a single collector.
   */
  private val tripChannel = Channel<ManualTripResult>(Channel.BUFFERED)
  val tripFlow = tripChannel.receiveAsFlow()

  val overlapListener = StartTimeSetListener(this)

  val routeErrorListener: EndTimeSetListener = EndTimeSetListener(this)

  sealed class ManualTripResult {
    data class Trip(
      val trip: Result<FMTrip>,
      val tripRequest: ManualTripRequest,
    ) : ManualTripResult()

    data class OverlapTrip(
      val trip: Result<FMTrip>,
    ) : ManualTripResult()

    data class RouteCalculationFailed(
      val exception: Throwable?,
    ) : ManualTripResult()
  }

  suspend fun addTripAction(
    request: ManualTripRequest,
  ) = tripRepository.addManualTrip(request.apply { allowOverlap = true }).also {
    // The repository result, success or failure, is sent to the channel and also returned to the
    // caller.
    tripChannel.send(ManualTripResult.OverlapTrip(it))
  }
}
