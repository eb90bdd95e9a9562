/*
 * Keeps the current route for the navigation layer and sends it on as route requests. It also
 * speaks upcoming directions and cleans up when navigation or simulation stops. updateRoute is the
 * entry point: it sends the route request and subscribes to NavigationBus directions, which go to
 * onNewDirection. That method decides from location, road and distance whether to call
 * speakInstruction, and it records what was spoken. stopNavigation releases that subscription,
 * resets the start position and sends a cancel request. stopSimulation clears report data and the
 * pending state kept by the distance tasks.
 */
package app.maplibre.navigation

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.analytics.getStorage
import app.eventbus.SubscriptionManager
import app.cits.RouteRequestHandler
import app.data.report.BaseReportDataManager
import app.distance.IncidentTask
import app.distance.PoliceHotspotTask
import app.distance.SpeedTrapTask
import app.distance.TrafficJamTask
import app.launcher.factory.ToastManager
import app.log2.AppLog
import app.navigation.BaseNavigationManager
import app.progress.UserAgentFactory
import data.routes.fm.TalririxRoute
import app.settings5.PreferenceKeys
import app.audio.SoundManager
import sound.prefs.ElbeNiaPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.lazy.SingletonHolder
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.enums.RouteProvider
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import java.util.ArrayList

/**
 * Registered at construction as a shared-preference listener whose handler does nothing.
 */
class NavigationRouteRequestManager(
    context: Context,
) : BaseNavigationManager(context), SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        @JvmField
        val FACTORY = NavigationRouteRequestManagerFactory(::NavigationRouteRequestManager)
    }

    class NavigationRouteRequestManagerFactory(creator: (Context) -> NavigationRouteRequestManager) :
        SingletonHolder<NavigationRouteRequestManager>(creator)

    /**
     * The notification object handed to the navigation service through getNotifier.
     */
    private val notificationHelper = MapLibreNavigationNotification(context)
    private val apiVersion = UserAgentFactory.buildUserAgent(1224, "14.0")
    /**
     * The directions already spoken, at most five after each onNewDirection call. contains() on
     * this list keeps a direction from being spoken twice.
     */
    val directions = ArrayList<MapLibreNavigationDirection>()
    /**
     * Reset in stopNavigation, so the next navigation announces its START direction again.
     */
    var lastStartPosition: LatLng? = null
    private val subscriptions = SubscriptionManager()
    /**
     * Read and written only through getCurrentRoute and setRoute.
     */
    private var route2: TalririxRoute? = null

    init {
        PreferenceManager.getDefaultSharedPreferences(context)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override val routeTag: String
        get() = apiVersion

    /**
     * Internal, so it is written from elsewhere in the module; isActive only reads it.
     */
    internal var routeActive = false
    override val isActive: Boolean
        get() = routeActive

    override fun getNotifier(): MapLibreNavigationNotification = notificationHelper

    /**
     * Only providers flagged isLandeTo log and toast the message. For others the announcement is
     * dropped.
     */
    override fun onAnnouncement(message: String?) {
        if (BaseNavigationManager.getRouteProvider(context).isLandeTo()) {
            val value = "[LandeTo Routeplanner] Error occurred: $message"
            AppLog.defaultLogger?.info(value)
            // FirebaseCrashlytics.getInstance throws IllegalStateException when Firebase is not
            // initialised. Catching it keeps the toast below from being skipped.
            try {
                FirebaseCrashlytics.getInstance().log(value)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
            ToastManager.getInstance(context).show(
                ToastManager.AlertState("Error body: $message", ToastManager.ToastDuration.LONG)
            )
        }
    }

    /**
     * The three BE_MOBILE providers each get their own path, and every other provider gets the
     * server root.
     */
    fun getBaseUrl(): String {
        return when (BaseNavigationManager.getRouteProvider(context)) {
            RouteProvider.BE_MOBILE -> "http://127.0.0.1:8080/bm-production/"
            RouteProvider.BE_MOBILE_ACCEPTANCE -> "http://127.0.0.1:8080/bm-acceptance/"
            RouteProvider.BE_MOBILE_STAGING -> "http://127.0.0.1:8080/bm-staging/"
            else -> "http://127.0.0.1:8080"
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }

    override fun getCurrentRoute(): TalririxRoute? {
        return route2
    }

    override fun setRoute(route: TalririxRoute?) {
        route2 = route
    }

    /**
     * A route error re-runs updateRoute with CITS analysis on, which subscribes again and sends a
     * new route request. A null route is ignored.
     */
    override fun onRouteError(route: TalririxRoute?) {
        route?.let {
            updateRoute(route, true)
        }
    }

    override fun onRouteCalculated(
        code: CalculateRouteResponse,
        routeList: ArrayList<TalririxRoute>
    ) {
    }

    /**
     * Clears the static pending state on the report manager and distance tasks, so a later run
     * does not start with values from this simulation.
     */
    override fun stopSimulation() {
        super.stopSimulation()
        BaseReportDataManager.getInstance(context).reset()
        TrafficJamTask.pendingJam = null
        SpeedTrapTask.extraTraps = null
        PoliceHotspotTask.pendingHotspot = null
        IncidentTask.lastIncident = null
        IncidentTask.incidentBuffer = null
    }

    /**
     * The base stop runs first. Then the direction subscription is dropped and the start position
     * reset, so a later navigation announces its START again, and finally the cancel request is
     * sent.
     */
    override fun stopNavigation() {
        super.stopNavigation()
        lastStartPosition = null
        subscriptions.clear()
        AppLog.defaultLogger?.info("[FMRouteRequestManager] sendCancelRouteRequest")
        try {
            FirebaseCrashlytics.getInstance().log("[FMRouteRequestManager] sendCancelRouteRequest")
        } catch (e: IllegalStateException) {
            AppLog.error("Exception logging to firebase crashlytics", e)
        }
        getStorage(context).citsService.routeRequestManager.sendCancelRouteRequest()
    }

    /**
     * Each call replaces the previous direction subscription. It is also released in stopNavigation.
     */
    override fun updateRoute(route: TalririxRoute, executeCitsAnalysis: Boolean) {
        // executeCitsAnalysis is only passed to the base class. Clearing before subscribing keeps
        // a single direction subscription across repeated route updates.
        super.updateRoute(route, executeCitsAnalysis)
        subscriptions.clear()
        val subscription = NavigationBus.busNewDirection()
            .subscribe { direction -> onNewDirection(direction) }
        subscriptions.add(subscription)
        RouteRequestHandler.sendRouteRequest(context, route)
    }

    /**
     * A direction the navigation reached: announced once, and only with custom spoken instructions
     * on. A START is announced once per start position; any other direction once it is within a
     * speed-dependent distance (speed * 20 m clamped to 600..2000 m on A and E roads, speed * 7 m
     * clamped to 50..2000 m elsewhere). The last five announced directions are remembered.
     */
    @Synchronized
    private fun onNewDirection(navigationDirection: Any?) {
        // Anything on the bus that is not a MapLibreNavigationDirection is ignored.
        val direction = navigationDirection as? MapLibreNavigationDirection ?: return
        if (directions.contains(direction) ||
            !PreferenceKeys.enableCustomSpokenNavigationInstructions.getBoolean(context)) return
        // Without a known location nothing is announced, but the list is still trimmed.
        val lastLocation = app.config2.LocationCache.lastLocation
        if (lastLocation != null) {
            // Lazy, so the instruction location is only converted when a START direction is
            // checked.
            val startPosition = lazy { direction.getInstructionLocation()?.let { LatLng(it.latitude, it.longitude) } }
            if (direction.navigationDirectionType === nl.talririx.fmcore.models.enums.NavigationDirectionType.START &&
                startPosition.value != lastStartPosition) {
                lastStartPosition = startPosition.value
                speakInstruction(direction.directionTextPrimary)
                directions.add(direction)
            } else {
                val currentRoad = app.config2.RoadInfo.currentRoad
                val isMajorRoad = app.progress.RoadNames.hasRoadPrefix(currentRoad, 'A') ||
                    app.progress.RoadNames.hasRoadPrefix(currentRoad, 'E')
                // For example, at speed 25 on an A road, 25 * 20 = 500 is raised to 600. On other
                // roads, 25 * 7 = 175 stays inside 50..2000.
                val window = (lastLocation.speed * if (isMajorRoad) 20 else 7)
                    .coerceIn(if (isMajorRoad) 600f else 50f, 2000f)
                // A direction still outside the window is not recorded, so a later emission of it
                // can still be spoken once it comes closer.
                if (direction.directionDistance <= window) {
                    speakInstruction(direction.directionTextPrimary)
                    directions.add(direction)
                }
            }
        }
        // At most one direction is added per call, so removing the oldest one keeps the list at
        // five.
        if (directions.size > 5) directions.removeAt(0)
    }

    /**
     * Speaks only when custom spoken instructions are on, speech commands are not silenced, and
     * getElbeNia(true) returns null.
     */
    fun speakInstruction(instructionText: String) {
        val value = SoundManager.instanceHolder.getInstance(context)
        val customInstructions = PreferenceKeys.enableCustomSpokenNavigationInstructions
        // Holds the text only when custom instructions are on and speech is not silenced;
        // otherwise it is null and nothing is spoken.
        val speechCommandsSilentFilter =
            if (customInstructions.getBoolean(value.context) && !value.isSpeechCommandsSilent()) instructionText else null
        if (customInstructions.getBoolean(value.context)) {
            if (ElbeNiaPlayer.FACTORY.getInstance(value.context).getElbeNia(true) != null) {
                return
            }
            if (speechCommandsSilentFilter != null) {
                value.player.speak(instructionText)
            }
        }
    }

}
