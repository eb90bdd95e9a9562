/*
 * Posts the stored trip request to the remote API each time the object is invoked.
 */
package app.torvivia

import nl.talririx.triphistory.data.model.request.ManualTripRequest

class InsertTripLambda(
    private val dataSource: RemoteTripDataSource,
    private val request: ManualTripRequest
) {
    suspend operator fun invoke() =
        dataSource.api.postTrip(request)
}
