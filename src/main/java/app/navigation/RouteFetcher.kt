/*
 * Fetches routes from a directions endpoint and turns them into TalririxRoute objects. fetchRoutes
 * builds a Retrofit client for the manager's base URL and runs MapLibreRouteCall inside
 * callWithRetry. It then maps each ResultWrapper outcome to a Result. Only a success with a body
 * goes on to parseDirectionsResponse and RouteMapping.buildRoutes; every other outcome is logged
 * and returned as a failure. The returned routes already have their jobs started.
 */
package app.navigation

import okhttp3.OkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import app.network.HttpClientFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.log2.AppLog
import app.maplibre.navigation.NavigationRouteRequestManager
import data.routes.fm.TalririxRoute
import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.utils.exception.GenericException
import nl.talririx.fmcore.utils.exception.RoutingException
import routing.MapboxDirectionsApi
import routing.RoutingError
import routing.BMErrorResponse
import org.maplibre.navigation.android.navigation.v5.models.DirectionsAdapterFactory
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse

object RouteFetcher {
    /**
     * Builds a new Retrofit client on every call; only the connection pool of HttpClientFactory is
     * shared.
     */
    suspend fun fetchRoutes(
        routeRequestManager: BaseNavigationManager,
        crr: CalculateRouteRequest,
    ): Result<List<TalririxRoute>> {
        val context = routeRequestManager.context

        // Throws ClassCastException if the manager is not a NavigationRouteRequestManager.
        val baseUrl = (routeRequestManager as NavigationRouteRequestManager).getBaseUrl()

        val retrofitBuilder = retrofit2.Retrofit.Builder()
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.client(HttpClientFactory.newBuilder().build())
        val retrofit = retrofitBuilder.build()

        val api = retrofit.create(MapboxDirectionsApi::class.java)
        // The retry wrapper yields a ResultWrapper. The when below handles three of its cases
        // explicitly (success with data, Error and Exception), and every other case falls to else.
        val response = callWithRetry { MapLibreRouteCall(crr, routeRequestManager, api) }

        val routeResponse = when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                try {
                    // The cast sits inside the try. A body that is not a JsonObject is therefore
                    // caught, logged and returned as a failure, the same as a parse error.
                    parseDirectionsResponse(response.data as JsonObject)
                } catch (exception: Exception) {
                    AppLog.logError("MapLibre conversion error: ${response.data}")
                    return Result.failure(exception)
                }
            }

            is ResultWrapper.Error -> {
                try {
                    Gson().fromJson(response.errorBody, BMErrorResponse::class.java)
                } catch (exception: Exception) {
                    null
                }

                // Every Error response, whatever its body or status, ends up as a RoutingException
                // holding the single RoutingError.UNKNOWN.
                AppLog.logException("MapLibre response error: ${response.debugMessage()}", null)
                return Result.failure(
                    RoutingException(
                        listOf(
                            RoutingError.UNKNOWN
                        )
                    )
                )
            }

            is ResultWrapper.Exception -> {
                // The GenericException carries the same message that is logged.
                AppLog.logException("Exception occurred during MapLibre call: ${response.debugMessage()}", null)
                return Result.failure(GenericException("Exception occurred during MapLibre call: ${response.debugMessage()}"))
            }

            else -> {
                // This covers any other ResultWrapper case, such as a successful response without
                // a body.
                AppLog.logException("Response was successful but no content: ${response.debugMessage()}", null)
                return Result.failure(GenericException("Response was successful but no content: ${response.debugMessage()}"))
            }
        }

        // The response uuid is handed on so that RouteMapping can use it as the id for routes
        // whose own id is blank.
        val routes =
            RouteMapping.buildRoutes(
                routeResponse.routes(),
                context,
                crr,
                routeResponse.uuid()
            )

        // Jobs are started only after every route has been built, so callers receive routes whose
        // jobs are already started.
        routes.forEach { route ->
            route.job.start()
        }

        return Result.success(routes)
    }

    /**
     * Walks routes, then legs, then steps, and adds "weight": 1 to any step that lacks it. For
     * example, {"distance":10} becomes {"distance":10,"weight":1}. A missing key at any level
     * simply skips that branch. The JsonObject passed in is modified in place, and then
     * deserialized.
     */
    fun parseDirectionsResponse(obj: JsonObject): DirectionsResponse {
        if (obj.has("routes")) {
            val routesArray = obj.getAsJsonArray("routes")

            // asJsonObject throws if an element is not an object. In fetchRoutes that exception is
            // caught and returned as a failure.
            for (routeObject in routesArray.map { it.asJsonObject }) {
                if (routeObject.has("legs")) {
                    val legsArray = routeObject.getAsJsonArray("legs")

                    for (legObject in legsArray.map { it.asJsonObject }) {
                        if (legObject.has("steps")) {
                            val stepsArray = legObject.getAsJsonArray("steps")

                            for (stepObject in stepsArray.map { it.asJsonObject }) {
                                if (!stepObject.has("weight")) {
                                    // add weight with a value of 1
                                    stepObject.addProperty("weight", 1)
                                }

                            }
                        }
                    }
                }
            }
        }

        // The patched tree is turned back into a string and parsed with a fresh Gson that has the
        // directions adapter factory registered.
        val result = GsonBuilder()
            .registerTypeAdapterFactory(DirectionsAdapterFactory.create())
            .create()
            .fromJson(obj.toString(), DirectionsResponse::class.java)

        return result
    }
}
