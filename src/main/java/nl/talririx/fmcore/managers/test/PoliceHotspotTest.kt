package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.distance.PoliceHotspotTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.data.report.BaseReportDataManager

/**
 * Use in JUnit test to simulate a police hotspot. The hotspot query ({@Link PoliceHotspotTask.testPoliceHotspot})
 * has to be generated a priori and provided.
 * This is done in a suspendable way so that it can be integrated in Unit Tests.
 *
 * @param context The android context
 * @param latitudeFrom Start latitude
 * @param longitudeFrom Start longitude
 * @param latitudeTo Destination latitude
 * @param longitudeTo Destination longitude
 * @param hotspot The test hotspot
 */
suspend fun policeHotspotTest(
    context: Context,
    latitudeFrom: Double,
    longitudeFrom: Double,
    latitudeTo: Double,
    longitudeTo: Double,
    hotspot: PoliceHotspot
) {
    val request = CalculateRouteRequest(latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, RouteRequestSource.TEST_MANAGER)

    // Only the first route is used. If the calculation fails or returns no routes, nothing is
    // started and the hotspot is never set; the function returns silently.
    SharedStore.mapLibreConfiguration.getPreferencesStore(context).calculateRoutes(request).onSuccess { routes ->
        // Set the route
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getPreferencesStore(context).startRoute(route)
            // The reset runs after the route starts and before the test hotspot is assigned.
            BaseReportDataManager.getInstance(context).reset()
            // Set the test hotspot
            PoliceHotspotTask.pendingHotspot = hotspot

            // Applying the navigator mode is switched to the main dispatcher; earlier steps run on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) {
                policeHotspotTestInner(context)
            }
        }
    }
}
