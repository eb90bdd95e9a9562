/*
 * run decodes the geometry of each directions route and scores it by coverage of the current
 * route's remaining GPS path. It keeps the highest positive score. evaluateEtaUpdate applies the
 * 30-second and 90% thresholds. updateRouteFromWorker builds a replacement route carrying over the
 * current route's identity, starts its job, and hands it to manager.updateRoute on the given
 * dispatcher. Both outcomes are logged.
 */
package app.navigation

import app.core.coroutines.MapPointConverter
import app.core.coroutines.getPathCoverageRatio
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.maps.model.LatLng
import data.routes.fm.TalririxRoute
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import org.maplibre.geojson.utils.PolylineUtils
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import kotlin.math.abs

/**
 * Picks the directions route that best matches the remaining path of the current route and
 * replaces the current route with it when its ETA differs enough.
 */
class EtaUpdateJob(
    private val response: DirectionsResponse,
    private val currentRoute: TalririxRoute,
    private val manager: BaseNavigationManager,
    private val updateScope: CoroutineDispatcher
) {

    suspend fun run() {
        // Routes without geometry are dropped in the second mapNotNull step. Each remaining route
        // is paired with its decoded path and coverage score.
        val bestRouteMatch = response.routes()
            .mapNotNull { route -> route to decodePolyline(route) }
            .mapNotNull { (route, polyline) -> polyline?.let { route to it } }
            .map { (route, polyline) ->
                val coverage = polyline.getPathCoverageRatio(
                    currentRoute.remainingGpsPath
                )
                Triple(route, polyline, coverage)
            }
            .filter { it.third > 0f }
            .maxByOrNull { it.third }
            ?: return

        val (bestRoute, bestRoutePolyline, coverage) = bestRouteMatch
        val updateInfo = evaluateEtaUpdate(bestRoute, coverage)
        updateRouteFromWorker(
            manager,
            updateScope,
            currentRoute,
            bestRoute,
            bestRoutePolyline,
            updateInfo,
        )
    }

    private fun decodePolyline(directionsRoute: DirectionsRoute): List<LatLng>? {
        val polyline = directionsRoute.geometry() ?: return null
        // Geometry is decoded with precision 6, then converted from geojson points to LatLng.
        val gpsPath = PolylineUtils.decode(polyline, 6)
        return MapPointConverter.toLatLngList(gpsPath).toMutableList()
    }

    private fun evaluateEtaUpdate(
        newDirectionsRoute: DirectionsRoute,
        coverage: Float
    ): EtaUpdateInfo {
        val newEta = newDirectionsRoute.duration()
        val currentRouteEta = currentRoute.route.durationInSeconds
        // The absolute difference counts both faster and slower ETAs and is truncated to whole
        // seconds. For example, 640 against 600 gives 40.
        val diffInSeconds = abs(newEta - currentRouteEta).toInt()
        return evaluateEtaUpdate(coverage, diffInSeconds)
    }

    private fun evaluateEtaUpdate(
        coverage: Float,
        diffInSeconds: Int
    ): EtaUpdateInfo {
        // Both conditions must hold for an update. Coverage 0.95 with a 45s difference updates,
        // while 0.95 with 20s, or 0.85 with 120s, does not.
        if (diffInSeconds < 30 || coverage < 0.9f) {
            val logMessage =
                "[MapLibreNavigationManager] ETA will not be updated. Either the route " +
                        "isn't at least 90% the same (${(coverage * 100).toInt()}%) or " +
                        "the ETA difference is smaller than 30s ($diffInSeconds" + "s)"

            AppLog.getDefaultLogger()?.info(logMessage)
            // Crashlytics can throw IllegalStateException when Firebase is not initialised. It is
            // caught, so a logging failure still returns the decision.
            try {
                FirebaseCrashlytics.getInstance().log(logMessage)
            } catch (itse: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    itse
                )
            }

            return EtaUpdateInfo(
                updateEta = false,
                coverage = coverage,
                diffInSeconds = diffInSeconds
            )
        }

        return EtaUpdateInfo(
            updateEta = true,
            coverage = coverage,
            diffInSeconds = diffInSeconds
        )
    }

    private suspend fun updateRouteFromWorker(
        manager: BaseNavigationManager,
        updateScope: CoroutineDispatcher,
        currentRouteData: TalririxRoute,
        newDirectionsRoute: DirectionsRoute,
        gpsPath: List<LatLng>,
        etaUpdateInfo: EtaUpdateInfo,
    ) {
        // A negative decision ends here without touching the route.
        if (!etaUpdateInfo.updateEta) return

        // Despite the name, this is the current route's data. Its id, index, addresses, locations
        // and waypoints are copied so the new route keeps the same identity, while its GPS path
        // becomes the newly decoded polyline.
        val updatedCurrentRoute = currentRouteData.route
        val route = MapLibreNavigationRoute(newDirectionsRoute)
        route.id = updatedCurrentRoute.id
        route.index = updatedCurrentRoute.index
        route.startAddress = updatedCurrentRoute.startAddress
        route.endAddress = updatedCurrentRoute.endAddress
        route.startLocation = updatedCurrentRoute.startLocation
        route.endLocation = updatedCurrentRoute.endLocation
        route.wayPoints = updatedCurrentRoute.wayPoints
        route.gpsPath = gpsPath.toMutableList()

        val updatedFmRoute = TalririxRoute(manager.context, route)
        // The new route's job is started before the manager receives the route.
        updatedFmRoute.job.start()

        val logMessage =
            "[MapLibreNavigationManager] ETA will be updated. New route was more than 90% " +
                    "the same (${(etaUpdateInfo.coverage * 100).toInt()}%) and its ETA differed " +
                    "more than 30s (${etaUpdateInfo.diffInSeconds}s)"

        AppLog.logInfo(AppLog.getDefaultLogger(), logMessage)

        val routeLogInfo =
            "[MapLibreNavigationManager] ETA updated route info: [duration seconds " +
                    "${updatedFmRoute.route.durationInSeconds}] [typical duration seconds " +
                    "${updatedFmRoute.route.typicalDurationInSeconds}]"

        AppLog.logInfo(AppLog.getDefaultLogger(), routeLogInfo)

        // Only the updateRoute call switches to updateScope. Building the route and logging run in
        // the caller's context.
        withContext(updateScope) {
            manager.updateRoute(updatedFmRoute, false)
        }
    }

    /**
     * Carries the update decision together with the coverage and time difference used in the log
     * messages.
     */
    data class EtaUpdateInfo(
        val updateEta: Boolean,
        val coverage: Float,
        val diffInSeconds: Int,
    )
}
