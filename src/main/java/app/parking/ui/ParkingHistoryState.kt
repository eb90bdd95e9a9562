/*
 * Holds history paging; since defaults to two years before construction.
 */
package app.parking.ui

import org.joda.time.DateTime

data class ParkingHistoryState(
    val since: DateTime = DateTime.now().minusYears(2),
    val page: Int = 1,
    val size: Int = 20,
)
