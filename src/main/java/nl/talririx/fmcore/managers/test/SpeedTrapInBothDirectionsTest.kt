package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.config2.CountryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.location3.GeoUtils
import app.navigation4.RouteNavigator
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.data.report.BaseReportDataManager

/**
 * Use in JUnit test to execute a test where a route is calculated from A to B and in the database
 * a speedtrap is located in both directions. The anticipated result is that the correct speed trap will be found.
 *
 * @param context The android context
 */
suspend fun speedTrapInBothDirectionsTest(context: Context) {

    // Define a route
    val request = CalculateRouteRequest(52.282474, 6.009139, 52.311145, 6.0072, RouteRequestSource.TEST_MANAGER)

    // The trap latitude 52.304996 lies between the start at 52.282474 and the end at 52.311145, so
    // the trap sits along the route. A failed or empty route result skips the whole setup.
    SharedStore.mapLibreConfiguration.getPreferencesStore(context).calculateRoutes(request).onSuccess { routes ->
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getPreferencesStore(context).startRoute(route)

            // Create a test speed trap without a bearing
            val trap = SpeedTrap().apply {
                id = "123"
                location = GeoUtils.createLocation(52.304996, 6.008275)
                road = "A50"
                // With no bearing, the trap is not tied to one direction of travel.
                bearing1 = null
                country = 0
                geoHash = location?.let {
                    // Stays null when the location is null. Five characters give a cell of roughly
                    // 4.9 km by 4.9 km.
                    GeoHash.withCharacterPrecision(it.latitude, it.longitude, 5)
                }
            }
            BaseReportDataManager.getInstance(context).apply {
                // The debug list is assigned before correctDatabaseWithFilter runs.
                debugMidaLix = listOf(trap)
                correctDatabaseWithFilter(CountryFilter.DEFAULT)
            }

            withContext(Dispatchers.Main) {
                RouteNavigator.applyDefaultMode(SharedStore.mapLibreConfiguration.getAlertService(context))
            }
        }
    }
}
