package nl.talririx.fmcore.managers.test

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import app.analytics.SharedStore
import app.distance.IncidentTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.data.report.BaseReportDataManager
import reporting.ReportFactory

/**
 * This will simulate the [IncidentTask] by calculating the route and add a incident on that route
 *
 * @param context context to utilize
 * @param latitudeFrom the starting point
 * @param longitudeFrom the starting point
 * @param latitudeTo the end point
 * @param longitudeTo the end point
 * @param latitudeIncident the incident coordinates
 * @param longitudeIncident the incident coordinates
 * @param direction the direction of the users
 * @param incidentType the type of incident
 * @param freeText the incident free text
 * @param isRateAble if he users can up-vote or down vote the incident
 * @param gpsPath the trace back points of the incident
 * @param maxSpeed if needed the speed limit
 */
internal suspend fun incidentTest(
    context: Context,
    latitudeFrom: Double,
    longitudeFrom: Double,
    latitudeTo: Double,
    longitudeTo: Double,
    latitudeIncident: Double,
    longitudeIncident: Double,
    direction: Float,
    incidentType: IncidentType,
    freeText: String?,
    avoidanceInfo: ReportAvoidanceInfo?,
    isRateAble: Boolean,
    gpsPath: List<LatLng>?,
    maxSpeed: Int?
) {

    val routeService = SharedStore.mapLibreConfiguration.getRouteService(context)

    val result = routeService.calculateRoutes(CalculateRouteRequest(latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, routeRequestSource = RouteRequestSource.TEST_MANAGER))

    // A failed calculation or an empty route list leaves the report data and lastIncident
    // untouched.
    result.onSuccess { routes ->
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getRouteService(context).startRoute(route)
            // The country is the default one, not one derived from the incident coordinates.
            val country = UserCountries.defaultCountry()

            // A null free text becomes an empty string, so the factory never receives null.
            val incident = ReportFactory.createIncident(
                latitudeIncident,
                longitudeIncident,
                direction,
                incidentType,
                country,
                freeText ?: "",
                avoidanceInfo,
                isRateAble,
                gpsPath,
                maxSpeed
            )
            BaseReportDataManager.getInstance(context).reset()
            // The incident is stored as the last incident of IncidentTask, not added to the report
            // list that was just reset.
            IncidentTask.lastIncident = incident

            // This runs on the main thread, only after the route has started and the incident has
            // been stored.
            withContext(Dispatchers.Main) {
                showIncidentRoute(context)
            }
        }
    }
}
