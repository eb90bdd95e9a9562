package nl.talririx.fmcore.managers.test

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import app.analytics.SharedStore
import app.distance.IncidentTask
import app.distance.SpeedTrapTask
import app.config2.CountryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.data.report.BaseReportDataManager

/**
 * The multi test will simulate a route and add reports to that route. From these reports the incidents and speed data will be filtered
 *
 * @param context to apply the tas
 * @param from the starting point
 * @param to the end point
 * @param reports which reports to be added
 * @param onSuccessCallback invoked once the reports are applied
 * @param speed the current speed in km/h
 */
internal suspend fun multiReportTest(context: Context, from: LatLng, to: LatLng, reports: List<BaseReport>, onSuccessCallback: () -> Unit, speed: Int) {
    val latitudeFrom = from.latitude
    val longitudeFrom = from.longitude
    val latitudeTo = to.latitude
    val longitudeTo = to.longitude
    val routeService = SharedStore.mapLibreConfiguration.getRouteService(context)

    val result = routeService.calculateRoutes(CalculateRouteRequest(latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, routeRequestSource = RouteRequestSource.TEST_MANAGER))

    result.onSuccess { routes ->
        routes.firstOrNull()?.let { route ->
            SharedStore.mapLibreConfiguration.getRouteService(context).startRoute(route)
            // Reports that are neither a SpeedTrap nor an Incident still go to the report manager
            // but reach neither testing list.
            val midaLix = reports.filterIsInstance<SpeedTrap>()
            val incidences = reports.filterIsInstance<Incident>()

            BaseReportDataManager.getInstance(context).also {
                it.reports = reports
                it.setFilter(CountryFilter.COUNTRY)
            }
            // These assignments replace any earlier testing lists instead of adding to them.
            IncidentTask.incidentBuffer = ArrayList(incidences)
            SpeedTrapTask.extraTraps = midaLix

            // The speed is set on the main thread after the reports and filter are in place.
            withContext(Dispatchers.Main) {
                applySpeed(context, speed)
            }

            // This is called only when a route was found, after the speed is applied, and on the
            // caller's dispatcher rather than Main.
            onSuccessCallback()
        }
    }
}
