/*
 * Asks the navigation data source first and queries the geocoder only when that Result is a
 * failure. A successful but empty list is returned as is, without the fallback.
 */
package app.sources

import app.geocoding.GeocoderSearchProvider
import app.navigation.destinations.NavigationDestinationsDataSource
import nl.talririx.fmcore.models.data.destinations.Destination

class FallbackSource(
    private val source: NavigationDestinationsDataSource,
    private val fallback: GeocoderSearchProvider,
) : DestinationsSearchSource {
    override suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>> {
        val sourceResult = source.getDestinationsForSearchString(searchString)
        return when {
            sourceResult.isSuccess -> sourceResult
            else -> fallback.getDestinationsForSearchString(searchString)
        }
    }
}
