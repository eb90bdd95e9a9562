/*
 * Wraps one remote trip-deletion call, holding the date range, trip ids and confirmation flag
 * until it is invoked.
 */
package app.torvivia

class DeleteTripsLambda(
    private val dataSource: RemoteTripDataSource,
    private val startDate: String,
    private val endDate: String?,
    private val tripIds: String?,
    private val confirmed: Boolean,
) {
    suspend operator fun invoke() =
        dataSource.api.deleteTrips(startDate, endDate, tripIds!!, confirmed)
}
