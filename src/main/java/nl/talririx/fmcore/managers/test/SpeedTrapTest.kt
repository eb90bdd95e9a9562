package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.distance.SpeedTrapTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation4.RouteNavigator
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.data.report.BaseReportDataManager
import reporting.ReportFactory

/**
 * Use in JUnit test to simulate a normal speed trap. The speed trap can be provided in the method parameters.
 * This is done in a suspendable way so that it can be integrated in Unit Tests.
 *
 * @param context The android context
 * @param latitudeFrom Start latitude
 * @param longitudeFrom Start longitude
 * @param latitudeTo Destination latitude
 * @param longitudeTo Destination longitude
 * @param latitudeSpeedTrap The speed trap latitude
 * @param longitudeSpeedtrap The speed trap longitude
 * @param bearing The bearing on which direction 1 applies
 * @param bearing2 The bearing on which direction 2 applies
 * @param roadName The road where the speed trap is situated on
 * @param type The type of speed trap
 */
suspend fun speedTrapTest(
    context: Context,
    latitudeFrom: Double,
    longitudeFrom: Double,
    latitudeTo: Double,
    longitudeTo: Double,
    latitudeSpeedTrap: Double,
    longitudeSpeedtrap: Double,
    bearing: Float,
    bearing2: Float,
    roadName: String?,
    hmp: Float?,
    type: String
) {
    // hmp may be null and is passed unchanged to ReportFactory.
    val request = CalculateRouteRequest(
        latitudeFrom,
        longitudeFrom,
        latitudeTo,
        longitudeTo,
        RouteRequestSource.TEST_MANAGER
    )

    // Only the first route is used. A failed calculation or an empty route list skips the trap
    // setup and navigation without any error.
    SharedStore.mapLibreConfiguration.getPreferencesStore(context).calculateRoutes(request).onSuccess { routes ->
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getPreferencesStore(context).startRoute(route)
            // Create the test speed trap
            val trap = ReportFactory.createSpeedTrap(
                latitudeSpeedTrap,
                longitudeSpeedtrap,
                bearing,
                bearing2,
                roadName,
                hmp,
                type
            )
            // Set the speed trap in the manager
            BaseReportDataManager.getInstance(context).reset()
            // This replaces any earlier extra traps with this one trap, after the reset. Nothing
            // here clears it, so it stays set after the function returns.
            SpeedTrapTask.extraTraps = listOf(trap)

            // Applying the navigator mode is switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                RouteNavigator.applyDefaultMode(SharedStore.mapLibreConfiguration.getAlertService(context))
            }
        }
    }
}
