/*
 * Calculates a route between the two given coordinates, starts the first route returned, and then
 * applies the navigator's default mode on the main thread. If the calculation fails or returns no
 * routes, nothing is started or applied.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.navigation4.RouteNavigator
import app.analytics.SharedStore as MapLibreSetup

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource

class StartDemoRoute(
    private val context: Context,
    private val latitudeFrom: Double,
    private val longitudeFrom: Double,
    private val latitudeTo: Double,
    private val longitudeTo: Double
) {

    /**
     * Must run in a coroutine; the route calculation and start run on the caller's dispatcher, and
     * only the final step switches threads.
     */
    suspend operator fun invoke() {
        val store = MapLibreSetup.mapLibreConfiguration
        val factory = store.getPreferencesStore(context)

        val calculateRouteRequest = CalculateRouteRequest(
            latitudeFrom = latitudeFrom,
            longitudeFrom = longitudeFrom,
            latitudeTo = latitudeTo,
            longitudeTo = longitudeTo,
            routeRequestSource = RouteRequestSource.TEST_MANAGER
        )

        // Calculate
        val result = factory.calculateRoutes(calculateRouteRequest)

        // Get first result; a failed calculation or no routes ends the demo
        val route = result.getOrNull()?.firstOrNull() ?: return

        // Start route
        MapLibreSetup.mapLibreConfiguration.getPreferencesStore(context).startRoute(route)

        // applyDefaultMode runs on Dispatchers.Main and only after startRoute has returned, with
        // the alert service fetched fresh for the same context.
        withContext(Dispatchers.Main) {
            val configuration = MapLibreSetup.mapLibreConfiguration
            RouteNavigator.applyDefaultMode(configuration.getAlertService(context))
        }
    }
}
