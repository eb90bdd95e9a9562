/*
 * Retrofit declaration of one suspend call to the Mapbox Directions driving-traffic endpoint
 * between two points, returning the JSON body inside a Response, so an HTTP error status reaches
 * the caller as a Response rather than as an exception.
 */
package routing

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Any nullable query argument passed as null is left out of the request URL entirely.
 */
interface MapboxDirectionsApi {

    /**
     * The leading slash makes this path replace any path in the base URL; start and destination
     * fill the segments on each side of the literal semicolon.
     */
    @GET("/directions/v5/mapbox/driving-traffic/{start};{destination}")
    suspend fun fetchDirections(
        @Path("start") start: String,
        @Path("destination") destination: String,

        @Query("access_token") accessToken: String?,
        @Query("alternatives") alternatives: Boolean,
        @Query("geometries") geometries: String?,
        @Query("overview") overview: String?,
        @Query("profile") profile: String?,
        @Query("steps") steps: Boolean,
        @Query("bearings") bearings: String?,
        @Query("continue_straight") continue_straight: Boolean,
        @Query("annotations") annotations: String?,
        @Query("language") language: String?,
        @Query("voice_instructions") voiceInstructions: Boolean,
        @Query("banner_instructions") bannerInstructions: Boolean,
        @Query("voice_units") voiceUnits: String?,
        @Query("roundabout_exits") roundaboutExits: Boolean,
        @Query("onlyMultiModalRoutes") onlyMultiModalRoutes: Boolean?,
        @Query("fixedDepartureArrivalTime") fixedDepartureArrivalTime: Boolean?,
        @Query("allowedModes") allowedModes: String?,
        @Query("vehicleHeight") vehicleHeight: Double?,
        @Query("vehicleWidth") vehicleWidth: Double?,
        @Query("vehicleWeight") vehicleWeight: Double?,
    ): Response<JsonObject>
}
