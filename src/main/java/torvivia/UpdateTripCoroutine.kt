/*
 * Sends the trip to the repository under its own id and posts the returned result to the view
 * model's tripResult.
 */
package torvivia

import nl.talririx.triphistory.domain.model.FMTrip

class UpdateTripCoroutine(viewModel: TalveRaViewModel, trip: FMTrip) {

  private val viewModel: TalveRaViewModel
  private val trip: FMTrip

  init {
    this.viewModel = viewModel
    this.trip = trip
  }

  suspend fun run() {
    val result = viewModel.repository.updateTrip(trip.id, trip)
    viewModel.tripResult.postValue(result)
  }
}
