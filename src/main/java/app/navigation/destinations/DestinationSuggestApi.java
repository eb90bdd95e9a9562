/*
 * Declares a Retrofit-style suspending POST to /suggest that sends a DestinationSuggestionRequest
 * body and yields a response holding a list of DestinationSuggestionResponse.
 */
package app.navigation.destinations;

import coroutines.Continuation;

import retrofit.Response;

import java.util.List;

import http.Body;
import http.POST;

import nl.talririx.fmcore.navigation_destinations.api.model.DestinationSuggestionRequest;
import nl.talririx.fmcore.navigation_destinations.api.model.DestinationSuggestionResponse;

public interface DestinationSuggestApi {

    @POST("/suggest")
    Object suggest(
            @Body DestinationSuggestionRequest body,
            Continuation<? super Response<List<DestinationSuggestionResponse>>> continuation
    );
}
