/*
 * Sends the stored update request for the trip identified by tripId to the remote API when
 * invoked.
 */
package app.torvivia

import nl.talririx.triphistory.data.model.request.UpdateTripRequest

class UpdateTripLambda(
    private val dataSource: RemoteTripDataSource,
    private val tripId: String,
    private val request: UpdateTripRequest,
) {
    suspend operator fun invoke() =
        dataSource.api.updateTrip(tripId, request)
}
