/*
 * Suspending lookup of destinations for a search string, with failures carried in the Result.
 */
package app.sources

import nl.talririx.fmcore.models.data.destinations.Destination

interface DestinationsSearchSource {
    suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>>
}
