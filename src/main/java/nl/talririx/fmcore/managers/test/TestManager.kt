/*
 * Provides manual test entry points that plan a route between given or fixed coordinates and start
 * driving it, or run report scenarios such as incidents, speed traps, police hotspots and traffic
 * jams. Most public overloads either fill in fixed coordinates and delegate to a fuller overload,
 * or package their arguments into a suspend lambda built by a private *Routine function and pass
 * it to launchInScope with Dispatchers.Default. The route path asks the object from
 * getPreferencesStore to calculate routes, starts the first route it returns, then applies
 * RouteNavigator's default mode on the main dispatcher. testEarlyWarningReport runs directly on
 * the caller's thread and depends on LocationCache already holding a location. The object keeps no
 * mutable state of its own.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.navigation4.RouteNavigator
import app.notification2.EarlyWarningRunnable
import app.notification2.EarlyWarningService
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.RouteRequestSource
import app.analytics.SharedStore.mapLibreConfiguration

object TestManager {

    /**
     * Uses fixed from, to and third points, a radius of 75 and ACCIDENT, and leaves every later
     * parameter of the full overload at its default, so avoidanceInfo is null and isRepeatedReport
     * is true.
     */
    fun incidentTest(context: Context) {
        incidentTest(
            context,
            53.24171784323468, 5.4909247532486924,
            53.247226336999454, 5.503842271864415,
            53.245570011327516, 5.499271787703037,
            75f, IncidentType.ACCIDENT
        )
    }

    /**
     * Only unpacks the two LatLng values into latitude and longitude doubles for the coordinate
     * overload.
     */
    fun policeHotspotTest(context: Context, latLngFrom: LatLng, latLngTo: LatLng, hotspot: PoliceHotspot) {
            policeHotspotTest(
                    context,
                    latLngFrom.latitude,
                    latLngFrom.longitude,
                    latLngTo.latitude,
                    latLngTo.longitude,
                    hotspot
            )
        }


    /**
     * Only plans and starts a route between two fixed points through driveTestRoute; no camera
     * data is passed.
     */
    fun speedCamTest(context: Context) {
        driveTestRoute(context,
                52.03391258942947, 5.645743366330864,
                52.01900079245495, 5.649779336526991
        )
    }

    /**
     * Uses the same three fixed points as incidentTest with a meter range of 75 to 255, so limit
     * stays null and name stays at its default.
     */
    fun speedTrapTest(context: Context) {
        speedTrapTest(
            context,
            53.24171784323468, 5.4909247532486924,
            53.247226336999454, 5.503842271864415,
            53.245570011327516, 5.499271787703037,
            75f, 255f, ""
        )
    }

    /**
     * Same route-only behaviour as speedCamTest, with a different fixed start and end.
     */
    fun trafficControleTest(context: Context) {
        driveTestRoute(
            context,
            52.26173463775479, 4.964039996266366,
            52.12431003973323, 5.021011624485255
        )
    }

    /**
     * The five LatLng points between start and end become trafficJamList, and name stays null.
     */
    fun trafficJamTest(context: Context) {
        trafficJamTest(
            context,
            53.24171784323468, 5.4909247532486924,
            53.24730337384244, 5.503842271864415,
            listOf(
                LatLng(53.24367190886648,5.494610443711282),
                    LatLng(53.244390973733076,5.49639143049717),
                    LatLng(53.24508434626879,5.498000755906106),
                    LatLng(53.24575202772201,5.499824658036232),
                    LatLng(53.24626562175087,5.501326695084573)
            )
        )
    }

    /**
     * Has the same body as the coordinate overload of trafficControleTest: both only call
     * driveTestRoute.
     */
    fun speedCamTest(context: Context, latitudeFrom: Double, longitudeFrom: Double, latitudeTo: Double, longitudeTo: Double) {
        driveTestRoute(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo)
    }

    fun speedTrapTest(
            context: Context,
            latitudeFrom: Double, longitudeFrom: Double,
            latitudeTo: Double, longitudeTo: Double,
            latitudeThird: Double, longitudeThird: Double,
            fromMeters: Float, toMeters: Float,
            type: String,
            limit: Float? = null,
            name: String? = "Test road"
    ) {
        // speedTrapRoutine takes name before limit, the reverse of this signature, so the
        // positional arguments here must follow the routine's order and not this parameter list.
        launchInScope(Dispatchers.Default,
                speedTrapRoutine(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, latitudeThird, longitudeThird, fromMeters, toMeters, name, limit, type)
        )
    }


    fun trafficControleTest(context: Context, latitudeFrom: Double, longitudeFrom: Double, latitudeTo: Double, longitudeTo: Double) {
        driveTestRoute(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo)
    }

    /**
     * Same fixed points and radius as the no-argument overload, but with the caller's incident
     * type.
     */
    fun incidentTest(context: Context, incidentType: IncidentType) {
        incidentTest(
            context,
            53.24171784323468, 5.4909247532486924,
            53.247226336999454, 5.503842271864415,
            53.245570011327516, 5.499271787703037,
            75f, incidentType
        )
    }


    fun incidentTest(
            context: Context,
            latitudeFrom: Double, longitudeFrom: Double,
            latitudeTo: Double, longitudeTo: Double,
            latitudeThird: Double, longitudeThird: Double,
            radius: Float,
            incidentType: IncidentType,
            avoidanceInfo: ReportAvoidanceInfo? = null,
            isRepeatedReport: Boolean = true,
            trafficJamList: List<LatLng>? = null,
            offsetInMeters: Int? = null,
            description: String? = null
    ) {
        // description is passed right after incidentType because incidentRoutine declares it
        // there. Changing either parameter list without the other would shift these positional
        // arguments.
        launchInScope(Dispatchers.Default,
                incidentRoutine(
                    context,
                    latitudeFrom,
                    longitudeFrom,
                    latitudeTo,
                    longitudeTo,
                    latitudeThird,
                    longitudeThird,
                    radius,
                    incidentType,
                    description,
                    avoidanceInfo,
                    isRepeatedReport,
                    trafficJamList,
                    offsetInMeters
                )
        )
    }

    fun policeHotspotTest(
            context: Context,
            latitudeFrom: Double, longitudeFrom: Double,
            latitudeTo: Double, longitudeTo: Double,
            hotspot: PoliceHotspot
    ) {
        // hotspot is passed through unchanged to the routine.
        launchInScope(Dispatchers.Default,
                policeHotspotRoutine(
                        context,
                        latitudeFrom,
                        longitudeFrom,
                        latitudeTo,
                        longitudeTo,
                        hotspot
                )
        )

    }

    fun trafficJamTest(
            context: Context,
            latitudeFrom: Double,
            longitudeFrom: Double,
            latitudeTo: Double,
            longitudeTo: Double,
            trafficJamList: List<LatLng>,
            name: String? = null
    ) {
        // name comes before trafficJamList in trafficJamRoutine's parameter order.
        launchInScope(Dispatchers.Default,
                trafficJamRoutine(
                        context,
                        latitudeFrom,
                        longitudeFrom,
                        latitudeTo,
                        longitudeTo,
                        name,
                        trafficJamList
                )
        )
    }

    fun multiReportTest(
        context: Context,
        speed: Int = 45,
        reports: List<BaseReport>,
        from: LatLng,
        to: LatLng,
        offset: String? = "Test Road",
        onSuccessCallback: () -> Unit = {}
    ) {
        // The arguments are reordered for multiReportRoutine, which takes from, to, reports, the
        // callback and then speed. With the default, speed is 45.
        launchInScope(
                Dispatchers.Default,
                multiReportRoutine(context, from, to, reports, onSuccessCallback, speed)
        )
    }

    fun speedTrapInBothDirectionsTest(context: Context) {
        // Takes no coordinates; the routine gets only the context.
        launchInScope(
            Dispatchers.Default,
            speedTrapInBothDirectionsRoutine(context)
        )
    }

    fun changeMaxSpeed(context: Context, speed: Int) {
        mapLibreConfiguration.getAlertService(context)
    }

    fun startDemoRoute(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double
    ) {
        // Same launch pattern as the other tests, with StartDemoRoute doing the work inside the
        // routine.
        launchInScope(
            Dispatchers.Default,
            startDemoRouteRoutine(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo)
        )
    }

    /**
     * Plans routes from the start to the end point and drives the first one returned.
     * onSuccessCallback runs only if a route was started.
     */
    fun driveTestRoute(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
        onSuccessCallback: () -> Unit = {}
    ) {
        // If calculateRoutes does not succeed, or succeeds with an empty list, the block ends
        // without starting a route and without calling onSuccessCallback.
        launchInScope(Dispatchers.Default,
            block = {
                val routeService = mapLibreConfiguration.getPreferencesStore(context)
                routeService
                    .calculateRoutes(
                        CalculateRouteRequest(
                            latitudeFrom, longitudeFrom,
                            latitudeTo, longitudeTo,
                            RouteRequestSource.TEST_MANAGER
                        )
                    )
                    .onSuccess { routes ->
                        routes.firstOrNull()?.let { firstRoute ->
                            mapLibreConfiguration.getPreferencesStore(context).startRoute(firstRoute)
                            // Only applyDefaultMode runs on the main dispatcher. Route calculation
                            // and startRoute stay on Dispatchers.Default.
                            withContext(Dispatchers.Main) {
                                RouteNavigator.applyDefaultMode(mapLibreConfiguration.getAlertService(context))
                            }
                            // Runs after withContext returns, so it is back on the Default
                            // dispatcher and not on the main thread.
                            onSuccessCallback()
                        }
                    }
            })
    }

    /**
     * Has the same body as driveTestRoute but takes no callback. Because it is private,
     * environmentTest is its only caller.
     */
    private fun driveTestRouteEnvironment(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
    ) {
        launchInScope(Dispatchers.Default,
            block = {
                val routeService = mapLibreConfiguration.getPreferencesStore(context)
                routeService
                    .calculateRoutes(
                        CalculateRouteRequest(
                            latitudeFrom, longitudeFrom,
                            latitudeTo, longitudeTo,
                            RouteRequestSource.TEST_MANAGER
                        )
                    )
                    .onSuccess { routes ->
                        routes.firstOrNull()?.let { firstRoute ->
                            mapLibreConfiguration.getPreferencesStore(context).startRoute(firstRoute)
                            withContext(Dispatchers.Main) {
                                RouteNavigator.applyDefaultMode(mapLibreConfiguration.getAlertService(context))
                            }
                        }
                    }
            })
    }

    fun environmentTest(
            context: Context,
            latitudeFrom: Double, longitudeFrom: Double,
            latitudeTo: Double, longitudeTo: Double,
    ) {
        // Only forwards the coordinates; nothing specific to an environment is set here.
        driveTestRouteEnvironment(context, latitudeFrom, longitudeFrom,
                latitudeTo, longitudeTo)
    }

    /**
     * Drives a fixed route through driveTestRoute with the default no-op callback.
     */
    fun testAND3014(context: Context) {
        driveTestRoute(
                context,
                52.499809, 5.505632,
                52.497821, 5.48631
        )
    }

    /**
     * Runs synchronously on the caller's thread and does not use launchInScope.
     */
    fun testEarlyWarningReport(context: Context, earlyWarningType: EarlyWarningTypeEnum, startColor: Int, endColor: Int, description: String = "", title: String = "", name: String = "") {
            val eWS = EarlyWarningService.getInstance(context)
            // With no cached location, the method returns before anything is sent or scheduled.
            val location = LocationCache.lastLocation ?: return
            // The notification is placed at the cached location itself, so its latitude and
            // longitude match the location passed as the first argument.
            eWS.listener.onEarlyWarningNotificationUpdate(location,
                    EarlyWarningNotification().apply {
                        type = earlyWarningType
                        this.startColor = startColor
                        this.endColor = endColor
                        this.description = description
                        this.title = title
                        this.name = name
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    )


            // Posts an EarlyWarningRunnable for the same service instance to the main looper to
            // run after 10000 ms, which is 10 seconds.
            Handler(Looper.getMainLooper()).postDelayed(EarlyWarningRunnable(eWS), 10000L)
        }


    // The routines below are the coroutine bodies the test entry points launch.

    private fun speedTrapRoutine(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
        latitudeThird: Double, longitudeThird: Double,
        fromMeters: Float, toMeters: Float,
        name: String?, limit: Float?, type: String,
    ): suspend CoroutineScope.() -> Unit = {
        nl.talririx.fmcore.managers.test.speedTrapTest(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, latitudeThird, longitudeThird, fromMeters, toMeters, name, limit, type)
    }

    /**
     * Each routine only captures its arguments in a suspend lambda. The call inside is fully
     * qualified because, inside this object, an unqualified incidentTest would resolve to the
     * object's own member instead of the package-level function.
     */
    private fun incidentRoutine(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
        latitudeThird: Double, longitudeThird: Double,
        radius: Float,
        incidentType: IncidentType,
        description: String?,
        avoidanceInfo: ReportAvoidanceInfo?,
        isRepeatedReport: Boolean,
        trafficJamList: List<LatLng>?,
        offsetInMeters: Int?,
    ): suspend CoroutineScope.() -> Unit = {
        nl.talririx.fmcore.managers.test.incidentTest(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, latitudeThird, longitudeThird, radius, incidentType, description, avoidanceInfo, isRepeatedReport, trafficJamList, offsetInMeters)
    }

    /**
     * Same capture pattern as incidentRoutine; the qualified name selects the package-level
     * policeHotspotTest.
     */
    private fun policeHotspotRoutine(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
        hotspot: PoliceHotspot,
    ): suspend CoroutineScope.() -> Unit = {
        nl.talririx.fmcore.managers.test.policeHotspotTest(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, hotspot)
    }

    /**
     * Constructs a TrafficJamTest with the captured arguments and invokes the result as a function
     * inside the coroutine.
     */
    private fun trafficJamRoutine(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
        name: String?,
        trafficJamList: List<LatLng>,
    ): suspend CoroutineScope.() -> Unit = {
        TrafficJamTest(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo, name, trafficJamList)()
    }

    /**
     * The qualified call reaches the package-level multiReportTest with the argument order shown,
     * not this object's overload.
     */
    private fun multiReportRoutine(
        context: Context,
        from: LatLng,
        to: LatLng,
        reports: List<BaseReport>,
        onSuccessCallback: () -> Unit,
        speed: Int,
    ): suspend CoroutineScope.() -> Unit = {
        nl.talririx.fmcore.managers.test.multiReportTest(context, from, to, reports, onSuccessCallback, speed)
    }

    /**
     * Captures only the context; the qualified name selects the package-level
     * speedTrapInBothDirectionsTest.
     */
    private fun speedTrapInBothDirectionsRoutine(context: Context): suspend CoroutineScope.() -> Unit = {
        nl.talririx.fmcore.managers.test.speedTrapInBothDirectionsTest(context)
    }

    /**
     * Constructs a StartDemoRoute with the start and end coordinates and invokes it, just like
     * trafficJamRoutine.
     */
    private fun startDemoRouteRoutine(
        context: Context,
        latitudeFrom: Double, longitudeFrom: Double,
        latitudeTo: Double, longitudeTo: Double,
    ): suspend CoroutineScope.() -> Unit = {
        StartDemoRoute(context, latitudeFrom, longitudeFrom, latitudeTo, longitudeTo)()
    }
}
