/*
 * Searches two sources for the same string, the contact resolver first and then the
 * FallbackSource, one after the other. When both succeed, it returns one list with the contact
 * destinations ahead of the fallback ones.
 */
package app.sources

import app.contacts.ContactDestinationResolver
import nl.talririx.fmcore.models.data.destinations.Destination

class CombinedSource(
    private val first: ContactDestinationResolver,
    private val second: FallbackSource
) : DestinationsSearchSource {
    override suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>> {
        val resultA = first.getDestinationsForSearchString(searchString)
        val resultB = second.getDestinationsForSearchString(searchString)
        // If only one fails, the other's result is returned. If both fail, the first test selects
        // resultB, so the second source's failure is returned.
        val result: Result<List<Destination>> = if ( resultA.isFailure || resultB.isFailure) {
            if (resultA.isFailure) {
                resultB
            } else {
                resultA
            }
        } else {
            val toReturn = resultA.getOrDefault(emptyList()) + resultB.getOrDefault(emptyList())
            Result.success(toReturn)
        }
        return result
    }
}
