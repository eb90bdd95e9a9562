/*
 * Declares a suspending GET to the Mapbox Directions v5 driving-traffic profile. The raw JSON body
 * comes back as a Gson JsonObject inside the response.
 */
package routing;

import coroutines.Continuation;

import com.google.gson.JsonObject;

import retrofit.Response;

import http.GET;
import http.Path;
import http.Query;

public interface MapboxDirectionsApi {

    /**
     * start and destination fill the two path segments, which the URL separates with a semicolon.
     * In this API each is a longitude,latitude pair, for example 4.89,52.37. Retrofit leaves a
     * null query value out of the URL, so the boxed Boolean and Double parameters are optional.
     * Every primitive boolean is always sent.
     */
    @GET("/directions/v5/mapbox/driving-traffic/{start};{destination}")
    Object fetchDirections(
            @Path("start") String start,
            @Path("destination") String destination,

            @Query("access_token") String accessToken,
            @Query("alternatives") boolean alternatives,
            @Query("geometries") String geometries,
            @Query("overview") String overview,
            @Query("profile") String profile,
            @Query("steps") boolean steps,
            @Query("bearings") String bearings,
            @Query("continue_straight") boolean continue_straight,
            @Query("annotations") String annotations,
            @Query("language") String language,
            @Query("voice_instructions") boolean voiceInstructions,
            @Query("banner_instructions") boolean bannerInstructions,
            @Query("voice_units") String voiceUnits,
            @Query("roundabout_exits") boolean roundaboutExits,
            @Query("onlyMultiModalRoutes") Boolean onlyMultiModalRoutes,
            @Query("fixedDepartureArrivalTime") Boolean fixedDepartureArrivalTime,
            @Query("allowedModes") String allowedModes,
            @Query("vehicleHeight") Double vehicleHeight,
            @Query("vehicleWidth") Double vehicleWidth,
            @Query("vehicleWeight") Double vehicleWeight,

            Continuation<? super Response<JsonObject>> continuation

    );
}
