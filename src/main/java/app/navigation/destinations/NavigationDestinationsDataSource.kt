/*
 * Fetches destination suggestions for a search string from a suggestion API, tied to a position.
 * The coordinates come from the constructor, or else from the last cached location. The input is
 * then checked, the API is called with retries, and the wrapped response is turned into a Kotlin
 * Result.
 */
package app.navigation.destinations

import app.config2.LocationCache
import app.network.retry.callWithRetry
import app.sources.DestinationsSearchSource
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.navigation_destinations.api.model.DestinationSuggestionRequest
import nl.talririx.fmcore.utils.webservice.NetworkError

class NavigationDestinationsDataSource(
    private val api: DestinationSuggestApi,
    private val countryCode: String,
    private val languageString: String,
    private val latitude: Double? = null,
    private val longitude: Double? = null
) : DestinationsSearchSource {

    override suspend fun getDestinationsForSearchString(searchString: String): Result<List<Destination>> {

        // Each coordinate falls back on its own, so a passed latitude can be paired with a cached
        // longitude.
        val latitude = latitude ?: LocationCache.lastLocation?.latitude
        val longitude = longitude ?: LocationCache.lastLocation?.longitude


        // The location is checked before the length, so a one-character search with no known
        // position fails rather than returning an empty list.
        if (latitude == null || longitude == null) return Result.failure(
            IllegalArgumentException("latitude is $latitude and longitude is $longitude and these can't be null")
        )

        // Strings of zero or one character return an empty list without any network call. "ab" is
        // the shortest string that reaches the API.
        if (searchString.length < 2) return Result.success(emptyList())

        val apiCallResult = callWithRetry {
            api.suggest(
                DestinationSuggestionRequest(
                    suggest = searchString,
                    country_code = countryCode,
                    language = languageString,
                    latitude = latitude,
                    longitude = longitude
                )
            )
        }

        // An empty response counts as success with no items. API errors become a NetworkError
        // carrying the error message, and exceptions are passed through as failures.
        return when (apiCallResult) {
            is ResultWrapper.Success.ResponseWithData -> {
                val destinations = apiCallResult.data.map {
                    it.toDestination()
                }

                Result.success(destinations)
            }

            is ResultWrapper.Success.EmptyResponse -> {
                Result.success(emptyList())
            }
            is ResultWrapper.Error -> Result.failure(
                NetworkError(apiCallResult.message)
            )
            is ResultWrapper.Exception -> Result.failure(apiCallResult.exception)
        }
    }
}
