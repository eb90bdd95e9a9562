/*
 * Finds the reports that lie along each route, caches them per route and draws them on map
 * overlays. setRoutes must run first: it stores the two overlays, cancels earlier report jobs and,
 * when each route's own job completes, starts an IO job through routeReportsJob. That job filters
 * the repository's reports, stores them in reportsByRoute, draws traffic-jam paths on the grey
 * overlay and, on the main dispatcher, redraws the selected route. selectRoute and loadReports
 * read only the cached map, so a route shows no report markers until its job has stored an entry.
 */
package route.reports

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.coroutines.launchInScope
import app.core.coroutines.ReportUtils
import app.core.coroutines.RouteGeometry
import app.analytics2.AnalyticsLogger
import app.location3.GeoUtils
import app.progress.BitmapUtils
import app.data.report.BaseReportDataManager
import app.alerts.MapMarkerLayer
import data.routes.fm.TalririxRoute
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.Target
import rge.tech.usuarios.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.HashMap

class ReportsOnRouteManager(context: Context) {

    /**
     * Keeps the application context so the manager does not hold on to the Context it was built
     * with.
     */
    internal val context: Context = context.applicationContext
    private val reportRepository: BaseReportDataManager

    val pinIds = ArrayList<Int>()
    /**
     * Receives the id returned by drawTargets for each traffic-jam path drawn on the grey overlay;
     * it is appended only inside main-dispatcher launches.
     */
    val greyPinIds = ArrayList<Int>()

    /**
     * Synchronized because routeReportsJob writes it from IO coroutines while loadReports reads it
     * on the main dispatcher.
     */
    val reportsByRoute = Collections.synchronizedMap(HashMap<TalririxRoute, List<BaseReport>>())
    /**
     * Guarded by synchronized(activeJobs), because jobs are added from route-job completion
     * callbacks while setRoutes may be clearing the list.
     */
    val activeJobs = ArrayList<Job>()

    var routes = listOf<TalririxRoute>()

    var selectedRoute: TalririxRoute? = null
    var simpleOverlay: MapMarkerLayer? = null
    var simpleGreyOverlay: MapMarkerLayer? = null

    init {
        this.reportRepository = BaseReportDataManager.getInstance(context)
    }

    /**
     * Stored overlays are read later by routeReportsJob and showReportCallout, so they are set
     * before any job starts.
     */
    fun setRoutes(simpleOverlay: MapMarkerLayer, simpleGreyOverlay: MapMarkerLayer,
                  routes: List<TalririxRoute>) {
        this.simpleOverlay = simpleOverlay
        this.simpleGreyOverlay = simpleGreyOverlay
        synchronized(activeJobs) {
            for (job in activeJobs) {
                job.cancel(null)
            }
            activeJobs.clear()
        }

        this.routes = routes

        for (route in routes) {
            route.job.invokeOnCompletion {
                // Reference check: if setRoutes ran again with a new list, even one with equal
                // content, this stale callback starts no job.
                if (this.routes !== routes) return@invokeOnCompletion
                val job = launchInScope(Dispatchers.IO) {
                    routeReportsJob(route)
                }
                synchronized(activeJobs) { activeJobs.add(job) }
            }
        }

        // The lambda reads selectedRoute when the job completes, not when it is registered.
        selectedRoute?.job?.invokeOnCompletion {
            loadReports(selectedRoute)
        }
    }

    /**
     * Compared with equals; passing null clears the markers and draws none.
     */
    fun selectRoute(route: TalririxRoute?) {
        if (this.selectedRoute != route) {
            this.selectedRoute = route

            loadReports(route)
        }
    }

    /**
     * Launches ClearMarkersCoroutine, then one AddBaseReportMarkerCoroutine per cached report; if
     * the route has no entry yet, only the clear step is launched.
     */
    fun loadReports(route: TalririxRoute?) {
        launchInScope(Dispatchers.Main) { ->
            ClearMarkersCoroutine(this@ReportsOnRouteManager)
        }

        if (route != null) {
            val reports = reportsByRoute[route]
            if (reports != null) {
                for (report in reports) {
                    launchInScope(Dispatchers.Main) { ->
                        AddBaseReportMarkerCoroutine(report, route, this@ReportsOnRouteManager)
                    }
                }
            }
        }
    }

    internal fun showReportCallout(i: Int, report: BaseReport) {
        val context = this.context

        // Only traffic jams get a callout, for example minutesDelay 12 gives "+12 min"; other
        // report types return here and log no analytics.
        val delayString = if (report is TrafficJam) "+" + report.minutesDelay + " min" else null

        if (delayString == null) return

        if (simpleOverlay != null) {
            // Drop a callout that has been visible for more than 100 ms
            if (SystemClock.elapsedRealtime() - simpleOverlay!!.calloutShownAt > 100) {
                simpleOverlay!!.callout = null
                simpleOverlay!!.refreshCallout()
            }

            // Inflated without a parent and rendered to a bitmap so it can be registered as an
            // overlay icon.
            val view = LayoutInflater.from(context).inflate(R.layout.view_pin_popout, null)
            val titleView = view.findViewById<TextView>(R.id.title)
            val descriptionView = view.findViewById<TextView>(R.id.description)

            titleView.text = delayString
            descriptionView.text = ""

            descriptionView.visibility = View.GONE

            val bitmap = BitmapUtils.renderViewToBitmap(context, view)
            val display = BitmapDrawable(context.resources, bitmap)

            val pinId = String.format(simpleOverlay!!.iconIdFormat, i.toString())
            simpleOverlay!!.addIcon(pinId, display)

            // When no marker exists for i, the icon is still added but the callout and
            // calloutShownAt stay unchanged.
            val pin = simpleOverlay!!.findMarker(i)
            if (pin != null) {
                simpleOverlay!!.callout = MapMarkerLayer.HashEntry(0, pinId, pin.latitude, pin.longitude, null)
                simpleOverlay!!.refreshCallout()
                simpleOverlay!!.calloutShownAt = SystemClock.elapsedRealtime()
            }
        }

        // Logged even when simpleOverlay is null, as long as the report is a traffic jam.
        val props = HashMap<String, String>()

        // A null id is logged as an empty string.
        val id = report.id ?: ""
        props["id"] = id
        val type = if (report is Incident) report.incidentType.name else report.reportType?.name ?: "unknown"
        // A type name such as SOME_TYPE is logged as "some type"; a null reportType is logged as
        // "unknown".
        props["type"] = type.lowercase().replace("_", " ")
        props["screen"] = "route_overview"

        AnalyticsLogger.logEvent(context, "report_callout_map", props)
    }

    /**
     * Runs on the IO dispatcher; the cache is written before the redraw, so loadReports finds this
     * route's reports.
     */
    internal suspend fun routeReportsJob(route: TalririxRoute) {
        val reportsOnRoute = filterReportsOnRoute(route)
        reportsByRoute[route] = reportsOnRoute

        // Calls filterReportsOnRoute again instead of passing reportsOnRoute.
        refreshTrafficJams(route)

        withContext(Dispatchers.Main) {
            // Reloads the selected route only while the normal overlay exists.
            val route = selectedRoute
            if (simpleOverlay != null && route != null) {
                loadReports(route)
            }
        }
    }

    /**
     * Each path is drawn in its own main-dispatcher launch; if the grey overlay is null by then,
     * the path is skipped.
     */
    private suspend fun refreshTrafficJams(route: TalririxRoute) {
        launchInScope(Dispatchers.Main) { DrawGreyTrafficJamsCoroutine(this@ReportsOnRouteManager) }

        val reports = filterReportsOnRoute(route)

        for (result in reports) {
            if (result is TrafficJam) {
                val gpsPath = result.gpsPath
                if (gpsPath != null) {
                    launchInScope(Dispatchers.Main) {
                        simpleGreyOverlay?.let { overlay ->
                            greyPinIds.add(overlay.drawTargets(gpsPath.map { Target(it.latitude, it.longitude) }))
                        }
                    }
                }
            }
        }
    }

    /**
     * The first filter keeps speed traps, traffic jams with minutesDelay of at least 5 (4 is
     * dropped, 5 kept) and accident incidents; the second keeps only reports that
     * ReportUtils.isOnRoute places on the route.
     */
    suspend fun filterReportsOnRoute(route: TalririxRoute): List<BaseReport> {
        val reports = reportRepository.getReportsForGeoHashes(route.geoHashes)

        val filteredReports = reports.filter { report ->
                // Only keep report types we can show
                (report is SpeedTrap) || (report is TrafficJam && report.minutesDelay >= 5) || (report is Incident && report.incidentType == IncidentType.ACCIDENT)
            }.filter { report ->
                // Filter out reports that aren't on the route
                ReportUtils.isOnRoute(report, route)
            }

        val midaLix = filteredReports.filterIsInstance<SpeedTrap>()
        val trafficJams = filteredReports.filterIsInstance<TrafficJam>()
        // The first filter lets an Incident through only when its type is ACCIDENT.
        val accidents = filteredReports.filterIsInstance<Incident>()

        // Keep only the accidents near a traffic jam
        val accidentsFilteredByNearbyTrafficJam = accidents.mapNotNull { accident ->
            val polyline = accident.location
            // An accident without a location is dropped.
            if (polyline != null) {
                val ll = GeoUtils.toGoogleLatLng(polyline)
                if (trafficJams.any { trafficJam ->
                        val jamGpsPath = trafficJam.gpsPath
                        if (jamGpsPath != null) {
                            // An accident is kept when it is within 1000 of either end of some
                            // jam's path, or within 1000.0 of the path itself.
                            RouteGeometry.distanceBetween(ll, jamGpsPath.first()) <= 1000
                                    || RouteGeometry.distanceBetween(ll, jamGpsPath.last()) <= 1000
                                    || GeoUtils.isPointOnPolyline(ll, jamGpsPath, 1000.0)
                        }
                        else {
                            false
                        }
                    }) accident
                else null
            } else null
        }
        // Results come in a fixed order: nearby accidents first, then traffic jams, then speed
        // traps.
        return accidentsFilteredByNearbyTrafficJam + trafficJams + midaLix
    }
}
