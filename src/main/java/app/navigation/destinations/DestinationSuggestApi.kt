/*
 * Declares a Retrofit suspend call that posts one destination suggestion request and returns the
 * HTTP response wrapping the list of suggestions.
 */
package app.navigation.destinations

import nl.talririx.fmcore.navigation_destinations.api.model.DestinationSuggestionRequest
import nl.talririx.fmcore.navigation_destinations.api.model.DestinationSuggestionResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DestinationSuggestApi {

    /**
     * The leading slash resolves against the base URL's host, dropping any base path; a non-2xx
     * status comes back as the Response, not an exception.
     */
    @POST("/suggest")
    suspend fun suggest(
        @Body body: DestinationSuggestionRequest,
    ): Response<List<DestinationSuggestionResponse>>
}
