/*
 * Starts a location fetch for the given parking details by launching FetchLocationEffect in a
 * stored scope.
 */
package app.parking.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.parking.domain.navigation.ParkingDestinations

class ParkingDetailsFetchEffect(
  val scope: CoroutineScope,
  val details: ParkingDestinations.Details,
  val locationFetcher: ParkingDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(receiver: CoroutineScope) {
    // Launches in the stored scope rather than the receiver, so this returns immediately and the
    // fetch runs for as long as that scope lives.
    scope.launch(block = FetchLocationEffect(details, locationFetcher))
  }
}
