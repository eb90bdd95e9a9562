/*
 * Drives turn-by-turn guidance on top of a MapLibre navigation engine. A planned route goes into
 * updateRoute, which attaches this object as every listener on the engine, restarts guidance and
 * publishes route events on RouteBus. The engine then calls back in: milestone and progress
 * callbacks publish banner directions on NavigationBus, refresh the route's remaining distance and
 * duration at most every 30 seconds, and detect arrival and waypoints, while off-route and
 * faster-route callbacks start a recalculation or announce an alternative. Simulation swaps the
 * engine's location source for a replay engine and feeds its fixes into AppLocationService through
 * a custom provider. The mutable fields are shared by these callbacks and the coroutines they
 * launch.
 */
package app.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.eventbus.SubscriptionManager
import app.log2.AppLog
import app.maplibre.navigation.MapLibreNavigationNotification
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import app.progress.PrefKeys
import app.route.RouteListener
import app.core.coroutines.LocationUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import location.LocationEngineImpl
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import app.logtype.LogType
import nl.talririx.fmcore.data.enums.RouteProvider
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.MapLibreNavigationRoute
import nl.talririx.fmcore.models.enums.AlternativeRouteState
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.fmcore.models.enums.RerouteType
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.models.eventbuses.AlternativeRouteEvent
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.route_guidance.DalleZa
import org.maplibre.android.location.engine.LocationEngineCallback
import org.maplibre.android.location.engine.LocationEngineRequest
import org.maplibre.android.location.engine.LocationEngineResult
import org.maplibre.navigation.android.navigation.v5.location.replay.ReplayRouteLocationEngine
import org.maplibre.navigation.android.navigation.v5.milestone.BannerInstructionMilestone
import org.maplibre.navigation.android.navigation.v5.milestone.Milestone
import org.maplibre.navigation.android.navigation.v5.milestone.MilestoneEventListener
import org.maplibre.navigation.android.navigation.v5.milestone.VoiceInstructionMilestone
import org.maplibre.navigation.android.navigation.v5.models.DirectionsResponse
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigationOptions
import org.maplibre.navigation.android.navigation.v5.navigation.NavigationEventListener
import org.maplibre.navigation.android.navigation.v5.offroute.OffRouteListener
import org.maplibre.navigation.android.navigation.v5.route.FasterRouteListener
import org.maplibre.navigation.android.navigation.v5.routeprogress.ProgressChangeListener
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress
import org.slf4j.Logger
import app.config2.LocationCache
import app.core.coroutines.MapPointConverter.toLatLngList as toTrack
import app.core.coroutines.RouteGeometry.distanceBetween
import app.core.coroutines.launchInScope as launchCoroutine
import app.location2.AppLocationService
import app.location2.LocationTracker
import data.routes.fm.TalririxRoute

/**
 * Subclasses must supply getNotifier. Besides the simulation methods, onMilestoneEvent and the
 * waypoint branch of onProgressChange also cast this to NavigationRouteRequestManager.
 */
abstract class BaseNavigationManager(
    val context: Context
) : RouteNavigator, ProgressChangeListener, MilestoneEventListener, OffRouteListener, FasterRouteListener,
    RouteListener, NavigationEventListener {

    // Read through getCurrentRoute() (RouteNavigator); the property's own getter keeps another JVM name.
    @get:JvmName("currentRouteValue")
    protected var currentRoute: TalririxRoute? = null
    /**
     * Coroutine started by onDirectionsResponse. updateRoute, stopNavigation and each new response
     * cancel it, so an ETA update for an older route or response cannot land.
     */
    protected var routeJob: Job? = null
    /**
     * Set when a waypoint is reached, so onProgressChange stops re-sending the old banner. Cleared
     * when the next banner milestone arrives.
     */
    protected var directionSuppressed = false
    /**
     * Set to the current route object when a waypoint is reached; its first waypoint is then
     * removed.
     */
    protected var nextRoute: TalririxRoute? = null
    /**
     * Latest banner direction. onProgressChange re-sends copies of it with a fresh distance.
     */
    protected var lastDirection: MapLibreNavigationDirection? = null
    /**
     * Latest progress from the engine, null until the first progress callback. fasterRouteFound
     * and userOffRoute do nothing useful while it is null.
     */
    protected var routeProgress: RouteProgress? = null
    /**
     * Start of the 30-second refresh window. Because it is set at construction, the first refresh
     * comes at least 30 s later.
     */
    protected var lastUpdateTime = System.currentTimeMillis()
    /**
     * Upcoming waypoints in order. Only the head is compared with the current location, and it is
     * dropped once within 50 m.
     */
    var waypoints: MutableList<LatLng> = arrayListOf()

    /**
     * Cleared by stopNavigation.
     */
    val pendingRoutes = ArrayList<Any>()
    /**
     * Holds the DirectionsUpdates subscription made in init.
     */
    private val disposables = SubscriptionManager()
    val dalleZa = DalleZa.getInstance()
    /**
     * Location engine that stopSimulation puts back on the navigation engine.
     */
    private val defaultLocationEngine = LocationEngineImpl(0)
    /**
     * Built on first access, so the abstract getNotifier() runs after construction has finished
     * rather than inside the base constructor.
     */
    private val navigation = lazy { FMMapLibreNavigation(context, MapLibreNavigationOptions.builder().navigationNotification(getNotifier()).build()) }
    private val notificationManager = lazy { NotificationManagerCompat.from(context) }
    private val notificationId = -1
    /**
     * Created lazily and shared by startSimulation, stopSimulation and locationCallback.
     */
    private val replayEngine = lazy { ReplayRouteLocationEngine() }
    /**
     * Installed as AppLocationService's provider for the duration of a simulation.
     */
    private val customLocationProvider = CustomLocationProvider()

    /**
     * Only remembers the service handed to setListener. locationCallback pushes replayed fixes
     * through it, and after stop() the reference is null, so fixes are dropped.
     */
    class CustomLocationProvider : LocationTracker {
        var provider: AppLocationService? = null
        override fun setListener(manager: AppLocationService) {
            provider = manager
        }

        override fun stop() {
            provider = null
        }
    }

    /**
     * Registered on the replay engine by startSimulation and removed by stopSimulation. It turns
     * replayed fixes into regular location updates.
     */
    private val locationCallback = object : LocationEngineCallback<LocationEngineResult> {
        /**
         * The LocationEngineCallback interface's method which fires when the device's location has changed.
         *
         * @param result the LocationEngineResult object which has the last known location within it.
         */
        override fun onSuccess(
            result: LocationEngineResult?
        ) {
            // On every fix the replay speed is reset from DemoSpeedJob. runBlocking holds the
            // callback thread until that job returns.
            replayLocationEngine().updateSpeed(runBlocking { DemoSpeedJob(this@BaseNavigationManager).run() })
            val lastLocation = result?.lastLocation
            if (lastLocation != null) {
                // The replay speed is in km/h, Location expects m/s
                lastLocation.speed = runBlocking { DemoSpeedJob(this@BaseNavigationManager).run() } / 3.6f
                // Forwarded only while a service is attached via setListener.
                customLocationProvider.provider?.processLocation(lastLocation)
            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can't be captured
         *
         * @param exception the exception
         */
        override fun onFailure(exception: Exception) {

        }
    }

    /**
     * Called once, when the navigation engine is first created.
     */
    abstract fun getNotifier(): MapLibreNavigationNotification
    open val routeTag: String? get() = null
    open fun onAnnouncement(message: String?) {}
    fun activeNavigation(): MapLibreNavigation = navigation.value
    fun replayLocationEngine(): ReplayRouteLocationEngine = replayEngine.value
    fun mapLibreNavigation(): MapLibreNavigation = navigation.value
    open fun setTag(s: String) {}

    init {
        // Every DirectionsResponse published by DirectionsUpdates is routed to
        // onDirectionsResponse for as long as disposables holds the subscription.
        disposables.add(DirectionsUpdates.getInstance().subscribe(::onDirectionsResponse))
    }

    /**
     * Always sends a type 3 event; when sendStartEvent is true it also sends a type 10 event. Both
     * carry the current route, the engine and the given DirectionsRoute, which may be null.
     */
    fun notifyRouteUpdated(route: DirectionsRoute?, sendStartEvent: Boolean) {
        RouteBus.getBusUpdated()
            .send(RouteEvent(getCurrentRoute(), 3, mapLibreNavigation(), route))
        if (sendStartEvent) {
            RouteBus.getBusUpdated()
                .send(RouteEvent(getCurrentRoute(), 10, mapLibreNavigation(), route))
        }
    }

    /**
     * Requires this to be a NavigationRouteRequestManager, or the cast throws. Does nothing when the
     * active route has no DirectionsRoute.
     */
    @SuppressLint("MissingPermission")
    override fun startSimulation(speed: Int) {
        (getCurrentRoute()?.route?.nativeRoute)?.let { route ->
            (this as NavigationRouteRequestManager).routeActive = true
            // The route is assigned before updates are requested, so replayed fixes follow it from
            // the first one.
            replayLocationEngine().assign(route)
            replayLocationEngine().requestLocationUpdates(
                LocationEngineRequest.Builder(0).build(),
                locationCallback,
                null
            )
            // Only the starting speed; locationCallback replaces it with DemoSpeedJob's value on
            // each fix.
            replayLocationEngine().updateSpeed(speed)
            // From here on the engine reads its locations from the replay engine instead of
            // defaultLocationEngine.
            mapLibreNavigation().setLocationEngine(replayLocationEngine())
            launchNavigation(mapLibreNavigation(), context, route)
            // Stops the current provider, installs customLocationProvider, then stops and starts
            // the service so it runs with the new provider.
            val providerManager = AppLocationService.holder.getInstance(context)
            providerManager.locationProvider?.stop()
            providerManager.locationProvider = customLocationProvider
            providerManager.stop()
            providerManager.start()
        }
    }

    /**
     * Detaches the five listeners that updateRoute attaches, so no further engine callbacks
     * arrive. It then stops the engine, cancels the notification, clears pendingRoutes, sends null
     * on the direction bus and cancels any pending ETA update.
     */
    override fun stopNavigation() {
        MapLibreNavigationDirection.shouldShowDirection = false
        mapLibreNavigation().apply {
            removeNavigationEventListener(this@BaseNavigationManager)
            removeProgressChangeListener(this@BaseNavigationManager)
            removeMilestoneEventListener(this@BaseNavigationManager)
            removeOffRouteListener(this@BaseNavigationManager)
            removeFasterRouteListener(this@BaseNavigationManager)
            stopNavigation()
        }
        notificationManager.value.cancel(notificationId)
        pendingRoutes.clear()
        NavigationBus.busNewDirection().send(null)
        routeJob?.cancel()
        // Runs RouteNavigator's own stopNavigation after the local teardown.
        super.stopNavigation()
    }

    override fun setRoute(plannedRoute: TalririxRoute?) {
        // Only stores the route: no events are sent and the engine is not touched. updateRoute
        // calls it after restarting guidance.
        currentRoute = plannedRoute
    }

    @Deprecated("")
    override fun calculateRoute(
        request: CalculateRouteRequest,
        listener: RouteListener,
        rerouteType: RerouteType
    ) {
        // Runs CalculateRoutesJob with the caller's listener. userOffRoute passes this as the
        // listener.
        CalculateRoutesJob(this, request, rerouteType, listener).execute()
    }

    /**
     * Needs a known progress. The gain is (remaining duration − new route duration) / 60 using
     * integer division: 1530 s left against a 1200 s route gives 330 / 60 = 5 minutes, and a
     * slower route gives a negative value.
     */
    override fun fasterRouteFound(directionsRoute: DirectionsRoute?) {
        val currentProgress = routeProgress
        if (currentProgress != null && directionsRoute != null) {
            launchCoroutine(Dispatchers.Default) {
                val route = TalririxRoute(context, MapLibreNavigationRoute(directionsRoute))
                // Waits for the new route's job before its duration is read.
                route.job.join()
                val minutes =
                    (currentProgress.durationRemaining().toLong() - route.route.durationInSeconds) / 60
                AppLog.logInfo("[MapLibreNavigationManager] Faster route found. Route is $minutes minutes faster.")
                RouteBus.getBusAlternativeRoutes()
                    .send(AlternativeRouteEvent(route, AlternativeRouteState.FASTER_ROUTE_FOUND, minutes.toInt()))
                // Notifies in a separate coroutine, so the event send above does not wait on it.
                launchCoroutine(Dispatchers.Default) {
                    AlternativeRouteNotifier.notifyFasterRoute(route)
                }
            }
        }
    }

    override fun getCurrentRoute(): TalririxRoute? = currentRoute

    /**
     * Delegates the whole request to RouteFetcher and returns its Result unchanged.
     */
    override suspend fun calculateRoutes(
        request: CalculateRouteRequest
    ): Result<List<TalririxRoute>> = RouteFetcher.fetchRoutes(this, request)

    /**
     * Undoes startSimulation. Clearing customProvider and restarting returns the manager to its
     * normal sources. Requires a NavigationRouteRequestManager.
     */
    override fun stopSimulation() {
        (this as NavigationRouteRequestManager).routeActive = false
        // Puts the default engine back before the replay feed is cut, so the engine is never left
        // without a source.
        mapLibreNavigation().setLocationEngine(defaultLocationEngine)
        // Stops replayed fixes from reaching locationCallback.
        replayLocationEngine().removeLocationUpdates(locationCallback)
        val providerManager = AppLocationService.holder.getInstance(context)
        providerManager.locationProvider?.stop()
        // With the provider set to null, the restart below brings the service up without the
        // simulation provider.
        providerManager.locationProvider = null
        providerManager.stop()
        providerManager.start()
    }

    /**
     * Does nothing when the route equals the current one. Otherwise it cancels the ETA job for the
     * old route. Without a nativeRoute the engine is left as is, but the route is still stored and
     * events are sent with a null DirectionsRoute.
     */
    override fun updateRoute(plannedRoute: TalririxRoute, sendStartEvent: Boolean) {
        if (plannedRoute != getCurrentRoute()) {
            val route = plannedRoute.route
            routeJob?.cancel(null)
            val directionsRoute = route.nativeRoute

            if (directionsRoute != null) {
                // Removing each listener before adding it keeps repeated updates from registering
                // this object twice.
                mapLibreNavigation().apply {
                    removeNavigationEventListener(this@BaseNavigationManager)
                    addNavigationEventListener(this@BaseNavigationManager)

                    removeProgressChangeListener(this@BaseNavigationManager)
                    addProgressChangeListener(this@BaseNavigationManager)

                    removeMilestoneEventListener(this@BaseNavigationManager)
                    addMilestoneEventListener(this@BaseNavigationManager)

                    removeOffRouteListener(this@BaseNavigationManager)
                    addOffRouteListener(this@BaseNavigationManager)

                    removeFasterRouteListener(this@BaseNavigationManager)
                    addFasterRouteListener(this@BaseNavigationManager)

                    MapLibreNavigationDirection.shouldShowDirection = true
                    // Guidance is stopped first so that launchNavigation starts fresh on the new
                    // route.
                    stopNavigation()

                    launchNavigation(this, this@BaseNavigationManager.context, directionsRoute)
                }

                // Ends as the smallest step count of any leg: legs with 12 and 4 steps give 4. It
                // stays Int.MAX_VALUE when legs() is null or empty.
                var minSteps = Int.MAX_VALUE
                directionsRoute.legs()?.forEach { leg ->
                    minSteps = min(leg.steps()?.size ?: 0, minSteps)
                }
                // Records the number of legs, or 0 when legs() is null.
                FirebaseCrashlytics.getInstance().setCustomKey("nav_minLegs", (directionsRoute.legs()?.size ?: 0).toString())
                FirebaseCrashlytics.getInstance().setCustomKey("nav_minSteps", minSteps.toString())
            }

            // The route is stored before notifyRouteUpdated, because that method reads
            // getCurrentRoute().
            setRoute(plannedRoute)
            notifyRouteUpdated(directionsRoute, sendStartEvent)
        }
    }

    /**
     * Only acts while a route is current. The coroutine applies the duration of the response's
     * first route, and only if that same route is still current when the coroutine runs.
     */
    private fun onDirectionsResponse(response: DirectionsResponse) {
        val mainDispatcher = Dispatchers.Main
        val route = getCurrentRoute()
        if (route != null) {
            AppLog.getLogger()?.info("[MapLibreNavigationManager] Checking if current route ETA should update")
            // Logging to Crashlytics is wrapped; an IllegalStateException is only logged and the
            // update continues.
            try {
                FirebaseCrashlytics.getInstance().log("[MapLibreNavigationManager] Checking if current route ETA should update")
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            // Cancels the previous job, so an older response cannot overwrite a newer ETA.
            routeJob?.cancel(null)
            routeJob = launchCoroutine(Dispatchers.Default) {
                val duration = response.routes().firstOrNull()?.duration()
                if (duration != null && getCurrentRoute() == route) {
                    // The route's duration is changed and the type 4 event is sent on the main
                    // dispatcher.
                    withContext(mainDispatcher) {
                        route.route.durationInSeconds = duration.roundToLong()
                        RouteBus.getBusUpdated().send(RouteEvent(route, 4))
                    }
                }
            }
        }
    }

    /**
     * Banner milestones build a new direction, publish it, remember it and lift any waypoint
     * suppression. Voice milestones with an announcement are logged and spoken, and a null
     * announcement is ignored. Any other milestone is ignored.
     */
    override fun onMilestoneEvent(
        routeProgress: RouteProgress,
        instruction: String?,
        milestone: Milestone?
    ) {
        if (milestone is BannerInstructionMilestone) {
            directionSuppressed = false

            val direction = MapLibreNavigationDirection(milestone, routeProgress)
            NavigationLog.log("[BannerInstruction] " + milestone.bannerInstructions.toJson())
            NavigationLog.log("[NavigationDirection] $direction")
            NavigationBus.busNewDirection().send(direction)
            lastDirection = direction
        } else if (milestone is VoiceInstructionMilestone) {
            val ann = milestone.announcement
            if (ann != null) {
                NavigationLog.log("[VoiceInstruction] $ann")
                (this as NavigationRouteRequestManager).speakInstruction(ann)
            }
        }
    }

    override fun onProgressChange(
        location: Location?,
        routeProgress: RouteProgress?
    ) {
        // Stored before anything else so that fasterRouteFound and userOffRoute see the latest
        // progress.
        this.routeProgress = routeProgress
        // Re-send the last banner direction with the updated distance to the next maneuver
        routeProgress?.let { routeProgress ->
            routeProgress.currentLegProgress()?.currentStepProgress()
                ?.distanceRemaining()
                ?.toFloat()?.let { distance ->
                    if (!directionSuppressed) {
                        // A copy is sent so the stored lastDirection keeps its original data; only
                        // the distance differs.
                        lastDirection?.let { lastDirection ->
                            val d = MapLibreNavigationDirection(
                                lastDirection.direction,
                                lastDirection.routeProgress
                            )
                            d.directionDistance = distance
                            NavigationBus.busNewDirection().send(d)
                        }
                    }

                }
        }

        // abs() makes a clock jump of 30 s or more in either direction also trigger a refresh.
        // Example: last refresh at 10 000 ms and now 40 000 ms gives 30 000, so it refreshes.
        if (abs(System.currentTimeMillis() - lastUpdateTime)
            >= TimeUnit.SECONDS.toMillis(30)
        ) {
            val route = getCurrentRoute()
            val baseRoute = route?.route
            routeProgress?.let { routeProgress ->
                baseRoute?.distanceInMeters =
                    routeProgress.distanceRemaining().roundToLong()
                // Remaining duration is what is left of the current step plus the full duration of
                // each step from remainingSteps. Example: 40 s left in the step plus steps of 60 s
                // and 100 s gives 200.
                baseRoute?.durationInSeconds =
                    remainingSteps(routeProgress).fold(
                        routeProgress.currentLegProgress().currentStepProgress().durationRemaining()
                    ) { total, step -> total + step.duration() }.roundToLong()
                // Typical duration starts from the current step's whole typical duration. Any null
                // typical duration counts as 0.
                baseRoute?.typicalDurationInSeconds =
                    remainingSteps(routeProgress).fold(
                        routeProgress.currentLegProgress().currentStep().durationTypical() ?: 0.0
                    ) { total, step -> total + (step.durationTypical() ?: 0.0) }.roundToLong()
                RouteBus.getBusUpdated().send(RouteEvent(getCurrentRoute(), 4))
                // Reset only when progress was present, so a null progress leaves the refresh
                // pending for the next callback.
                lastUpdateTime = System.currentTimeMillis()
            }
        }

        // Arrival is below 5 s and below 15 m remaining. Every progress callback that meets this
        // sends a type 7 event and runs DestinationReachedJob on the main dispatcher.
        if (routeProgress != null && routeProgress.durationRemaining() < 5 && routeProgress.distanceRemaining() < 15) {
            RouteBus.getBusUpdated().send(RouteEvent(getCurrentRoute(), 7))
            launchCoroutine(Dispatchers.Main) {
                DestinationReachedJob(this@BaseNavigationManager).run()
            }
        } else if (routeProgress != null && routeProgress.remainingWaypoints() > 0) {
            // When the location or the next waypoint is missing, the distance falls back to 100 m,
            // which is above the 50 m threshold, so nothing happens.
            val lastLocation = LocationCache.getLatLng()
            val nextWaypointLocation = waypoints.firstOrNull()
            val waypointDistance = if (lastLocation != null && nextWaypointLocation != null) {
                distanceBetween(lastLocation, nextWaypointLocation)
            } else 100.0

            // waypoints cannot be empty here, because a distance below 50 m requires its first
            // element.
            if (waypointDistance < 50.0) {
                AppLog.logDebug("Waypoint reached - MapLibreNavigationManager")
                directionSuppressed = true
                waypoints.removeAt(0)
                // nextRoute is the same object as the current route. The safe cast below yields
                // null when wayPoints is null.
                nextRoute = getCurrentRoute()
                RouteBus.getBusUpdated().send(RouteEvent(getCurrentRoute(), 9))

                (nextRoute?.route?.wayPoints as? MutableList)?.removeAt(0)

                // Sends a START custom direction and speaks the translated waypoint-reached text.
                NavigationBus.busNewCustomDirection().send(NavigationDirectionType.START)
                (this as NavigationRouteRequestManager).speakInstruction(NavigationDirectionType.WAYPOINT_REACHED.getTranslatedText(context))
            }
        }
        // Runs only when both a location and a cached geohash exist. In the background it scans a
        // copy of allRouteParts for parts whose geohashes include this one and that lie within 150
        // m. The loop does not stop early, so the last matching part wins.
        location?.let {
            LocationCache.getGeoHash()?.let { geoHash ->
                // Remember the route segment the current location lies in
                launchCoroutine(Dispatchers.Default) {
                    getCurrentRoute()?.let { plannedRoute ->
                        plannedRoute.allRouteParts.toList().forEach { segment ->
                            if (segment.geoHashes.contains(geoHash)) {
                                if (segment.isPointNearby(location.latitude, location.longitude, 150.0, null, null, null)) {
                                    getCurrentRoute()?.let { route ->
                                        route.closestRoutePart = segment
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Running-state changes are ignored.
     */
    override fun onRunning(running: Boolean) {}

    /**
     * Checks the engine's off-route verdict again: the last known location is tested against the
     * upcoming step points followed by the current step points, with a 5.0 tolerance. If the
     * location or progress is missing, the user is treated as on route.
     */
    override fun userOffRoute(location: Location?) {
        val lastKnownLocation = LocationUtils.getLastKnownLocation(context)
        val currentProgress = routeProgress
        val isOffRoute = if (lastKnownLocation != null && currentProgress != null) {
            val nextPoints =
                currentProgress.currentLegProgress().upcomingStepPoints()?.let { toTrack(it) }
            val currentTrack = toTrack(currentProgress.currentLegProgress().currentStepPoints())
            val fullTrack =
                nextPoints?.let { it + currentTrack } ?: currentTrack
            !LocationUtils.isOnTrack(
                lastKnownLocation,
                fullTrack,
                5.0
            )
        } else false
        // Reroutes to the current route's end location, so the new request cannot reach a
        // different destination.
        if (isOffRoute) {
            getCurrentRoute()?.let { route ->
                val baseRoute = route.route
                val endLocation = baseRoute.endLocation
                // Without the reported location or an end location, no reroute is requested.
                if (location != null && endLocation != null) {
                    // Recalculates from here to the same end, keeping the route's waypoints.
                    calculateRoute(
                        CalculateRouteRequest(
                            latitudeFrom = location.latitude,
                            longitudeFrom = location.longitude,
                            latitudeTo = endLocation.latitude,
                            longitudeTo = endLocation.longitude,
                            routeRequestSource = RouteRequestSource.OFF_ROUTE,
                            wayPoints = baseRoute.wayPoints,
                            onlyMultiModalRoutes = false,
                            bearing = if (location.hasBearing()) location.bearing else null
                        ),
                        this,
                        RerouteType.OFF_ROUTE
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Reads the provider stored as JSON, using the serialized default when nothing is stored.
         * If the parsed value is not a RouteProvider constant (for example null), the default is
         * returned and written back, but only when the stored string differs from it.
         */
        fun getRouteProvider(context: Context): RouteProvider {
            var routeProvider = Gson().fromJson(
                PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PrefKeys.selectedRouteProvider.key,
                    Gson().toJson(PrefKeys.selectedRouteProvider.defaultValue)
                ),
                RouteProvider::class.java
            ) as Enum<*>?
            if (!RouteProvider.values().contains(routeProvider)) {
                (PrefKeys.selectedRouteProvider.defaultValue as RouteProvider).also { default ->
                    routeProvider = default
                    if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                            PrefKeys.selectedRouteProvider.key,
                            Gson().toJson(PrefKeys.selectedRouteProvider.defaultValue)
                        )
                        != Gson().toJson(default)
                    ) {
                        PrefKeys.selectedRouteProvider.putString(context, Gson().toJson(default))
                    }
                }
            }
            // The fallback above guarantees that this cast sees a RouteProvider.
            return routeProvider as RouteProvider
        }

        /**
         * Because logType is fixed to NAVIGATION, each message goes to the navigation logger with
         * a "[NavigationManager]" prefix. Log setup is ensured first. If that logger is null, the
         * message is dropped.
         */
        object NavigationLog {
            fun log(s: String) {
                LogSetup.ensureInitialized()
                val logType = LogType.NAVIGATION
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> Loggers.defaultLogger
                    LogType.NAVIGATION -> Loggers.navigationLogger
                    LogType.CITS -> Loggers.citsLogger
                    LogType.WDW -> Loggers.wdwLogger
                    LogType.DATA_USAGE -> Loggers.dataUsageLogger
                    LogType.NOTIFICATION -> Loggers.notificationLogger
                    LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                    LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                    LogType.PARKING -> Loggers.parkingLogger
                    LogType.WHATS_NEW -> Loggers.whatsNewLogger
                    LogType.MEMORY -> Loggers.memoryLogger
                    LogType.AUTOSTART -> Loggers.autostartLogger
                    LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
                }
                logger?.info("[NavigationManager] $s")
            }
        }
    }
}
