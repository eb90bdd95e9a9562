/*
 * Builds a directions request from a CalculateRouteRequest, sends it, and turns the answer into
 * RouteListener calls. execute fills a NavigationRoute builder from the request's origin, optional
 * bearing, waypoints and destination. In onResponse, the routes pass through
 * RouteMapping.buildRoutes, and any route with an empty gpsPath is dropped. The rest then branches
 * on rerouteType: OFF_ROUTE and FASTER_ROUTE report at most one route through onRouteError, and
 * any other type reports the whole list with SUCCESS. Non-2xx responses, empty results and
 * transport failures all end in ERROR_NO_ROUTES_FOUND.
 */
package app.navigation

import android.content.Context
import app.analytics.getConfigurationManager
import app.analytics.SharedStore
import app.config2.LocationCache
import app.core.coroutines.RouteGeometry
import app.core.coroutines.WktConverter
import app.core.coroutines.getPathCoverageRatio
import app.log2.AppLog
import app.maplibre.navigation.NavigationRouteRequestManager
import app.progress.DateFormats
import app.route.RouteListener
import data.routes.fm.TalririxRoute
import locale.LocaleResolver
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.route_guidance.DalleZa
import nl.talririx.route_guidance.models.data.Part
import nl.talririx.route_guidance.models.data.Route
import nl.talririx.route_guidance.models.enums.Modes
import org.maplibre.geojson.Point
import org.maplibre.navigation.android.navigation.ui.v5.route.NavigationRoute
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one request and its reroute type. Each call to execute sends a new network request and
 * reports the outcome to callback from the response callback.
 */
class CalculateRoutesJob(
    private val manager: BaseNavigationManager,
    private val request: CalculateRouteRequest,
    private val rerouteType: RerouteType,
    private val callback: RouteListener,
) {

    fun execute() {
        val context: Context = manager.context

        val builder = NavigationRoute.builder(context)
            .accessToken(getConfigurationManager().getAccessToken(context))

        // A null profile leaves the builder's default profile in place.
        request.profile?.let { builder.profile(it) }

        val bearing = request.bearing
        if (bearing != null) {
            // With a bearing, the origin carries that heading and a 90-degree tolerance, so the
            // route should start in the direction of travel.
            builder.origin(
                Point.fromLngLat(request.longitudeFrom, request.latitudeFrom), bearing.toDouble(), 90.0
            )
        } else {
            builder.origin(
                Point.fromLngLat(request.longitudeFrom, request.latitudeFrom)
            )
        }

        // Waypoints are added in list order between origin and destination, each with its own
        // bearing and tolerance. A null list adds none.
        request.wayPoints?.forEach { wayPoint ->
            builder.addWaypoint(
                Point.fromLngLat(wayPoint.longitude, wayPoint.latitude), wayPoint.bearing, wayPoint.tolerance
            )
        }

        builder.destination(Point.fromLngLat(request.longitudeTo, request.latitudeTo))
        builder.voiceUnits("metric")
        // The instructions language follows the locale resolved for this context.
        builder.language(LocaleResolver.resolveLocale(context).code)
        builder.alternatives(request.calculateAlternatives)

        // Add interceptor for the route request
        builder.interceptor(RouteRequestInterceptor(manager, request))

        // Only override the base URL when one is configured
        (manager as NavigationRouteRequestManager).run {
            // Reaching this line requires manager to also be a NavigationRouteRequestManager,
            // because the cast above otherwise throws ClassCastException before any request is
            // sent.
            if (this.getBaseUrl().isNotEmpty()) {
                builder.baseUrl(this.getBaseUrl())
            }
        }

        builder.build().getRoute(object : Callback<DirectionsResponse> {
            override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                // Only a successful HTTP status enters this branch. Every other status falls
                // through to the error-body handling after the if.
                if (response.raw().isSuccessful) {
                    val directionsResponse = response.body()

                    // A null body gives an empty list, which then ends in ERROR_NO_ROUTES_FOUND
                    // below.
                    val routes = directionsResponse?.let {
                        RouteMapping.buildRoutes(
                            routes = it.routes(),
                            context = context,
                            inputCRR = request,
                            uuid = it.uuid()
                        )
                    } ?: emptyList()

                    // Routes without a GPS path are dropped, since both the coverage matching and
                    // the Part geometry below read gpsPath.
                    val routesWithGpsPath = routes.filter { !it.route.gpsPath.isEmpty() }

                    val routesCopy = ArrayList<TalririxRoute>()
                    routesWithGpsPath.toCollection(routesCopy)

                    if (routesCopy.isEmpty()) {
                        callback.onRouteCalculated(CalculateRouteResponse.ERROR_NO_ROUTES_FOUND, null)
                        return
                    }

                    // Every branch returns, so the error handling after this if only runs for
                    // unsuccessful responses.
                    when (rerouteType) {
                        RerouteType.OFF_ROUTE -> {
                            // The stored current route is the one being replaced. The new route
                            // covering most of its old path is kept; for example, with coverage
                            // ratios 0.4 and 0.8 the second route wins. routesCopy is non-empty
                            // here, so the firstOrNull fallback is only reached when there is no
                            // stored route.
                            val deactivatedRoute = SharedStore.mapLibreConfiguration.getPreferencesStore(context).currentRoute()
                            val activeRoute = if (deactivatedRoute != null) {
                                val deactivatedGpsPath = deactivatedRoute.route.gpsPath
                                val bestRoute = routesCopy.maxByOrNull { route ->
                                    route.route.gpsPath.getPathCoverageRatio(deactivatedGpsPath)
                                }
                                bestRoute ?: routesCopy.firstOrNull()
                            } else {
                                routesCopy.firstOrNull()
                            }

                            // The chosen route, or null, is reported through onRouteError rather
                            // than onRouteCalculated.
                            callback.onRouteError(activeRoute)

                            if (activeRoute != null) {
                                val routeData = activeRoute.route

                                val dalleZa: DalleZa = manager.dalleZa

                                // Wraps the chosen route as a single car Part, with its GPS path
                                // as WKT and the current time as departure, and passes it to
                                // dalleZa.alterRoute.
                                val routePartData = Route(
                                    routeData.id,
                                    routeData.index,
                                    arrayListOf(
                                        Part(
                                            geo = WktConverter.toWkt(
                                                RouteGeometry.toLineString(routeData.gpsPath)
                                            ),
                                            mode = Modes.CAR,
                                            distance = routeData.distanceInMeters.toFloat(),
                                            departureTime = DateFormats.nowIsoTimestamp()
                                        )
                                    )
                                )

                                dalleZa.alterRoute(routePartData)
                            }
                            return
                        }

                        RerouteType.FASTER_ROUTE -> {
                            // The first returned route is taken as-is, with no coverage matching.
                            callback.onRouteError(routesCopy.firstOrNull())
                            return
                        }

                        else -> {
                            // Active waypoints are only collected when both a cached location and
                            // request waypoints exist. SUCCESS is reported with all routes either
                            // way.
                            val current = LocationCache.getLatLng()
                            val wayPoints = request.wayPoints
                            val collector = ActiveWayPointsCollector(manager)
                            if (current != null && wayPoints != null) {
                                collector.invoke(current, wayPoints)
                            }
                            val calculateRouteResponse = CalculateRouteResponse.SUCCESS
                            callback.onRouteCalculated(calculateRouteResponse, routesCopy)
                            return
                        }
                    }
                }

                // Reading the error body can throw, and any exception leaves the announcement
                // message null.
                val message = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                manager.onAnnouncement(message)
                callback.onRouteCalculated(CalculateRouteResponse.ERROR_NO_ROUTES_FOUND, null)
            }

            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                // A transport failure is reported like an empty result before the exception is
                // logged.
                callback.onRouteCalculated(CalculateRouteResponse.ERROR_NO_ROUTES_FOUND, null)
                AppLog.logException("Exception while calculating route: $t", t)
            }
        })
    }
}
