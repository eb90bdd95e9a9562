/*
 * Computes routes between the two coordinates, starts the first route, and attaches the points of
 * each environmental zone whose geohashes overlap that route's geohashes. It then draws the result
 * on the main thread. A zone that throws while being checked is logged and skipped, so later zones
 * are still handled. Nothing happens if calculation fails or returns no routes.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.core.coroutines.RouteGeometry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.AppLog
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.zone.EnvironmentalZoneObject
import nl.talririx.fmcore.models.enums.RouteRequestSource

/**
 * Calculates the route & add the environment zones that are on the route
 *
 * @param context context to utilize
 */
internal suspend fun driveTestRouteEnvironment(context: Context, latitudeFrom: Double, longitudeFrom: Double, latitudeTo: Double, longitudeTo: Double) {

    val routeService = SharedStore.mapLibreConfiguration.getRouteService(context)

    // The request is tagged with the test-manager source.
    val result = routeService.calculateRoutes(CalculateRouteRequest(latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, routeRequestSource = RouteRequestSource.TEST_MANAGER))

    result.onSuccess { routes ->
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getRouteService(context).startRoute(route)

            for (environmentalZone in EnvironmentalZoneObject.environmentalZones) {
                try {
                    // Check the possible environmental zones on the route
                    if (route.geoHashes.intersect(environmentalZone.geoHashes).isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val points = RouteGeometry.splitIntoSegments(environmentalZone.polygon as List<LatLng>, route.route.gpsPath)
                        // Points accumulate on the started route's list across all matching zones.
                        route.environmentalZonePoints.addAll(points)
                    }
                } catch (e: Exception) {
                    AppLog.logException("[EnvironmentalZone] Exception occurred while checking EZ in route ", e)
                }
            }

            // Drawing runs only after every zone is processed, so it sees the complete point list.
            withContext(Dispatchers.Main) {
                drawRouteEnvironment(context)
            }
        }
    }
}
