/*
 * Requests one page of trips from the remote API using the stored offset and limit.
 */
package app.torvivia

class GetTripsLambda(
    private val dataSource: RemoteTripDataSource,
    private val offset: Int,
    private val limit: Int
) {
    suspend operator fun invoke() =
        dataSource.api.getTrips(offset, limit)
}
