/*
 * Holds a trip generation request and sends it to the remote API each time the object is invoked.
 */
package app.torvivia

import nl.talririx.triphistory.data.model.request.GenerateTripRequest

class GenerateTripLambda(
    private val dataSource: RemoteTripDataSource,
    private val request: GenerateTripRequest
) {
    suspend operator fun invoke() =
        dataSource.api.generateTrip(request)
}
