/*
 * Runs the app as an Android Auto navigation service through a single Session. Its onCreateScreen
 * sets up the car context, map renderer and NavigationManager, and handles the intent that opened
 * it. It then subscribes to route, direction, road and drive-state buses, and each of these
 * rebuilds the host Trip through updateTrip. Parking has two flows. A tap on the map's parking
 * button shows a stop alert or starts the zone flow. A chosen parking location leads through
 * license-plate selection to a start alert whose buttons can retry themselves. The companion keeps
 * a static connection flag and the active CarContext for other code, and onDestroy resets them and
 * releases subscriptions, delayed posts and the validation job.
 */
package nl.talririx.services.car

import alerts.AlertCallbackAdapter
import alerts.ParkingAlertClickListener
import alerts.StopAlertClickListener
import analytics.events.ErrorEvent
import android.content.Intent
import android.content.res.Configuration
import android.location.Location
import android.os.Handler
import androidx.car.app.CarAppService
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.CarText
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.car.app.navigation.model.Trip
import androidx.car.app.validation.HostValidator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import app.config2.LocationCache
import app.config2.ReportCache
import app.car.map.CarMapRenderer
import app.alerts3.NoOpClickListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.geo.GeoIntentUtils
import app.location3.toLatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import app.location2.LocationStates
import app.log2.AppLog
import app.logsetup.LogSetup
import app.logtype.LogType
import app.navigation4.NavigationDirection
import app.navigation4.RouteNavigator.Companion.applyDefaultMode
import dalleza.DalleZaService
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.enums.CalculateRouteResponse
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.fmcore.models.eventbuses.DriveStateBus
import nl.talririx.fmcore.models.eventbuses.NavigationBus
import nl.talririx.fmcore.models.eventbuses.RoadInfoBus
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.util.LicensePlateUtil
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.car.util.CarNotificationUtil
import nl.talririx.services.car.util.CarTripInfoUtil
import nl.talririx.services.car.util.showAlert
import nl.talririx.services.parking.Parking4411Service
import org.slf4j.Logger
import rge.tech.usuarios.R
import app.maplibre.navigation.NavigationRouteRequestManager
import data.routes.fm.TalririxRoute
import data.repositories.RouteSourceProvider
import app.work.WorkScheduler
import dagger.hilt.android.EntryPointAccessors
import app.route.RouteListener
import app.car.screens.CarMapScreen
import app.car.screens.CarSearchScreen
import app.car.screens.ParkingStopScreen
import app.car.parking.parkingButtonCoroutine
import app.car.parking.licensePlateSelectedCoroutine
import app.car.parking.LocationOrReportToggleHandler
import app.car.screens.ReportVerifyScreen
import app.settings4.ServiceLocator
import app.strings.StringResolver

/**
 * Implements RouteListener so that handleNavigateIntent can pass itself to calculateRoute and
 * receive the result in onRouteCalculated.
 */
class BaseCarAppService : CarAppService(), LifecycleObserver, RouteListener {
    /**
     * Holds every bus subscription made in onCreateScreen. onDestroy clears it so those callbacks
     * stop once the service ends.
     */
    private val disposables = SubscriptionManager()
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * service. onDestroy removes the delayed dark-mode post it may still hold.
     */
    private val handler = Handler()
    /**
     * Resolved only on first use, through the application's Hilt entry point. onCreateScreen uses
     * it to add one event per screen creation.
     */
    private val analytics: WorkScheduler by lazy {
        EntryPointAccessors.fromApplication(this, RouteSourceProvider::class.java).dataSource
    }
    /**
     * The pending check loop from startServiceValidation. Each new round replaces it, and
     * onDestroy cancels it.
     */
    private var validationJob: Job? = null

    /**
     * These lateinit fields are assigned in onCreateScreen. Reading them before the host creates a
     * screen throws UninitializedPropertyAccessException.
     */
    lateinit var myCarContext: CarContext
    lateinit var carMapRenderer: CarMapRenderer
    /**
     * onDestroy guards this field with isInitialized because the service can be destroyed before
     * any screen was created.
     */
    private lateinit var navigationManager: NavigationManager
    private lateinit var myLifecycle: Lifecycle

    /**
     * These hold the latest direction and road from the buses, so that updateTrip can rebuild the
     * whole Trip from whichever event triggered it.
     */
    private var currentDirection: NavigationDirection<*, *, *>? = null
    private var currentRoad: String? = null
    /**
     * updateTrip reads this only for speed. While it is null, the travel estimate uses 0.
     */
    var lastLocation: Location? = null

    /**
     * Only hosts listed in the allowlist array resource may bind to this service.
     */
    override fun createHostValidator(): HostValidator {
        return HostValidator.Builder(this).addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample).build()
    }

    /**
     * onCreateSession returns this same object every time. navigationCallback is declared below
     * it, but that field is already initialized by the time onCreateScreen runs after
     * construction.
     */
    private val session = object : Session() {
        override fun onCreateScreen(intent: Intent): Screen {
            myCarContext = carContext
            // Static copy for code that has no reference to the service. onDestroy sets it back to
            // null.
            activeCarContext = myCarContext

            myLifecycle = lifecycle

            // The renderer calls onParkingButtonClicked with the zone and session that the map
            // currently knows.
            carMapRenderer = CarMapRenderer(myCarContext, myLifecycle, this@BaseCarAppService::onParkingButtonClicked)

            // This field must be set before the callback registration and the subscriptions below,
            // because each of them can reach updateTrip.
            navigationManager = myCarContext.getCarService(CarContext.NAVIGATION_SERVICE) as NavigationManager

            // The map screen goes on the stack first, so screens opened by the intent sit above it
            myCarContext.getCarService(ScreenManager::class.java).push(CarMapScreen(myCarContext, carMapRenderer))

            // Handle a navigation or rating intent that started the session
            when (intent.action) {
                // Intents are handled after the map screen is pushed. Any screen opened here
                // therefore ends up on top of the stack that is returned at the end.
                CarContext.ACTION_NAVIGATE -> handleNavigateIntent(intent)
                "ACTION_OPEN_RATING" -> handleRatingIntent(intent)
            }

            // Publish the current dark mode
            AndroidAutoEventBus.getBusAndroidAutoDarkMode().post(myCarContext.isDarkMode)

            // The host reports car-side stop and auto-drive requests through this callback.
            navigationManager.setNavigationManagerCallback(navigationCallback)

            // Subscribe to when a new route is calculated to update Android Auto trip
            disposables.add(RouteBus.getBusUpdated().subscribe {
                // Updates from the bus only trigger a rebuild; updateTrip reads the current route
                // itself.
                updateTrip()
            })

            // Subscribe to when the navigation direction changes so Android Auto trip gets updated
            disposables.add(NavigationBus.busNewDirection().subscribe {
                // The direction is cached before updateTrip so that the new step is used.
                currentDirection = it

                updateTrip()
            })

            // Subscribe to when the current road changes so it can be added to Android Auto trip
            disposables.add(RoadInfoBus.getBusRoadInfo().subscribe { roadInfo ->
                val newRoadName = roadInfo.road

                // Only a change of road name triggers a rebuild. Because currentRoad starts as
                // null, the first named road always counts as a change.
                if (newRoadName != currentRoad) {
                    currentRoad = roadInfo.road

                    updateTrip()
                }
            })

            // This location subscription is kept in disposables like the others, so it ends in
            // onDestroy.
            disposables.add(
                LocationStates.getRealTimeLocation().subscribe(LocationOrReportToggleHandler(this@BaseCarAppService, 0)))

            disposables.add(ServiceLocator.getStore().subscribe { })

            // Starts the loop that brings up the base service if it is not yet running.
            startServiceValidation()

            // Mark the car app service as connected
            androidAutoIsConnected = true
            AppLog.debug("[CarAppService] androidAutoIsConnected = true")
            // Listeners on this bus receive true here and false in onDestroy.
            AndroidAutoEventBus.getBusAndroidAutoServiceActive().post(true)

            analytics.addItem(
                ErrorEvent("car_screen", mapOf(
                "type" to "android auto",
            )))

            // Local state captured by the subscription below. It starts as UNKNOWN, so the first
            // known drive state triggers updateTrip.
            var sessionType = DriveState.UNKNOWN

            val activeParkingSession = Parking4411Service.getInstance(myCarContext).getActiveParkingSession()
            // If a parking session is already active when the car connects, the stop alert is
            // offered at once. isRetry is false, so no error toast is shown.
            if (activeParkingSession != null) {
                myLifecycle.coroutineScope.launch {
                    showParkingStopAlert(false)
                }
            }

            disposables.add(DriveStateBus.getBusDriveStateChanged().subscribe { driveState ->
                if (driveState != sessionType) {
                    sessionType = driveState

                    updateTrip()
                }
            })

            // Posts dark mode again after 5000 ms (5 s). onDestroy removes this post if it has not
            // run yet.
            handler.postDelayed({
                AndroidAutoEventBus.getBusAndroidAutoDarkMode().post(myCarContext.isDarkMode)
            }, 5000)

            // The returned screen is the top of the stack: the map, or a search or report screen
            // pushed by the intent.
            return myCarContext.getCarService(ScreenManager::class.java).top
        }

        // ACTION_PARKING is handled only here, so it has no effect when it is the intent that
        // starts the session.
        override fun onNewIntent(intent: Intent) {
            // Handle an intent that arrives while the session is already running
            when (intent.action) {
                CarContext.ACTION_NAVIGATE -> handleNavigateIntent(intent)
                "ACTION_OPEN_RATING" -> handleRatingIntent(intent)
                "ACTION_PARKING" -> {
                    val screenManager = myCarContext.getCarService(ScreenManager::class.java)
                    // Pushed above whatever screen is currently shown.
                    screenManager.push(ParkingStopScreen(myCarContext))
                }
            }
        }

        // Keeps listeners in step when the car switches between day and night.
        override fun onCarConfigurationChanged(newConfiguration: Configuration) {
            // Publish the dark mode again after a configuration change
            AndroidAutoEventBus.getBusAndroidAutoDarkMode().post(myCarContext.isDarkMode)
        }
    }

    /**
     * The host calls onStopNavigation when navigation is ended from the car UI. The renderer's
     * render-mode flag is passed along to stopRoute.
     */
    private val navigationCallback = object : NavigationManagerCallback {
        override fun onStopNavigation() {
            val navigator = DalleZaService.getInstance(myCarContext)
            navigator.stopRoute(carMapRenderer.isInRenderMode)
        }

        // Called when the host asks for automatic driving. It applies the default mode to the
        // route request manager.
        override fun onAutoDriveEnabled() {
            val requestManager = NavigationRouteRequestManager.FACTORY.getInstance(myCarContext)
            applyDefaultMode(requestManager)
        }
    }

    /**
     * Handles a tap on the parking button of the car map.
     */
    private fun onParkingButtonClicked(zone: Parking4411Zone?, session: Parking4411Session?) {
        // An active session takes precedence over the zone. If both are null, the tap does
        // nothing.
        if (session != null) {
            showParkingStopAlert(false)
            log(LogType.PARKING, "[Android Auto] Parking button tapped on Android Auto while session was active.")
        } else if (zone != null) {
            // The zone flow runs on the IO dispatcher, off the main thread.
            launchInScope(Dispatchers.IO) {
                parkingButtonCoroutine(this@BaseCarAppService, zone)
            }
        }
    }

    /**
     * A route is requested only when the intent's coordinates parse and LocationCache has a last
     * location. Otherwise nothing happens and no feedback is given. Intents without coordinates
     * open the search screen instead.
     */
    private fun handleNavigateIntent(intent: Intent) {
        val name = GeoIntentUtils.getQueryValue(intent)
        if (GeoIntentUtils.hasCoordinates(intent)) {
            // The destination has coordinates: calculate a route to it
            val destination = Destination()
            val latLng = GeoIntentUtils.toLocation(GeoIntentUtils.getCoordinates(intent))

            if (latLng != null) {
                destination.setLocation(latLng)
                destination.locationName = name

                // The start point comes from LocationCache, not from the lastLocation field.
                val latLon = LocationCache.lastLocation
                if (latLon != null) {
                    val request = CalculateRouteRequest(
                        latLon.getLatitude(),
                        latLon.getLongitude(),
                        latLng.getLatitude(),
                        latLng.getLongitude(),
                        RouteRequestSource.ANDROID_AUTO_GEO_INTENT,
                        locationToName = name,
                        bearing = if (latLon.hasBearing()) latLon.bearing else null
                    )

                    val navigator = DalleZaService.getInstance(myCarContext)
                    // The result comes back to this service in onRouteCalculated.
                    navigator.calculateRoute(request, this)
                }
            }
        } else {
            // Otherwise open the search screen with the query
            val query = GeoIntentUtils.getQueryValue(intent)
            val screenManager = myCarContext.getCarService(CarContext.SCREEN_SERVICE) as ScreenManager

            // Returns to the screen marked ROOT before showing search, so that search screens do
            // not pile up. The plus signs in the query become spaces, so "main+street" is searched
            // as "main street".
            screenManager.popTo("ROOT")
            screenManager.push(CarSearchScreen(myCarContext, carMapRenderer, query.replace("+", " ")))
        }
    }

    private fun handleRatingIntent(intent: Intent) {
        // If the intent carries no parking report, nothing is pushed.
        val parkingReport = CarNotificationUtil.checkForReport(intent)

        if (parkingReport != null) {
            val screenManager = myCarContext.getCarService(ScreenManager::class.java)
            screenManager.push(ReportVerifyScreen(myCarContext, parkingReport))
        }
    }

    override fun onCreateSession(): Session = session

    /**
     * Resets the static state and tells the bus listeners before releasing resources. Navigation
     * is ended only if onCreateScreen ever set up the manager.
     */
    override fun onDestroy() {
        super.onDestroy()

        androidAutoIsConnected = false
        AppLog.debug("[CarAppService] androidAutoIsConnected = false")
        AndroidAutoEventBus.getBusAndroidAutoServiceActive().post(false)

        activeCarContext = null

        if (::navigationManager.isInitialized) {
            navigationManager.navigationEnded()
        }

        disposables.clear()

        handler.removeCallbacksAndMessages(null)

        validationJob?.cancel()
    }

    /**
     * Updates the Android Auto [Trip] info based on the current route status, navigation direction, and the user's current driving speed.
     */
    private fun updateTrip() {
        val navigator = DalleZaService.getInstance(myCarContext)

        // While a route exists, the host is told that navigation started and is given the new
        // Trip. Once there is no route, navigation is ended.
        if (navigator.currentRoute() != null) {
            val tripBuilder = Trip.Builder()
            val route = DalleZaService.getInstance(myCarContext).currentRoute()
            val direction = currentDirection

            // A route with no direction yet gives an empty Trip with no steps.
            val trip = if (route == null || direction == null) {
                tripBuilder.build()
            } else {
                // Add the current direction as a step with its travel estimate
                val speed = lastLocation?.speed ?: 0F
                // The cast requires the direction posted on NavigationBus to be a
                // MapLibreNavigationDirection.
                val step = CarTripInfoUtil.buildCurrentStep(myCarContext, route, direction as MapLibreNavigationDirection)

                tripBuilder.addStep(
                    step,
                    CarTripInfoUtil.buildCurrentStepTravelEstimate(myCarContext, route, direction, speed)
                )
                tripBuilder.setLoading(false)
                // An unknown road is sent as an empty string.
                tripBuilder.setCurrentRoad(currentRoad ?: "")

                tripBuilder.build()
            }

            // The host takes trips only while the car app navigates (idempotent once started).
            navigationManager.navigationStarted()
            navigationManager.updateTrip(trip)
        } else {
            navigationManager.navigationEnded()
        }
    }

    override fun onRouteCalculated(result: CalculateRouteResponse?, routes: ArrayList<TalririxRoute>?) {
        // A null result counts as ERROR_OTHER, so only SUCCESS starts a route. The routes are
        // sorted by duration and the fastest is taken: with durations 900 and 600, the 600-second
        // route starts.
        if ((result ?: CalculateRouteResponse.ERROR_OTHER) == CalculateRouteResponse.SUCCESS) {
            val values = routes?.sortedBy { it.durationSeconds }?.toCollection(ArrayList())
            val route = values?.firstOrNull()

            if (route != null) {
                val navigator = DalleZaService.getInstance(myCarContext)
                navigator.startRoute(route)
            }
        }
    }

    override fun onRouteError(route: TalririxRoute) {
    }

    /**
     * Handles the parking location chosen for the zone of the parking button.
     */
    fun onParkingLocationSelected(parking4411Location: Parking4411Location) {
        // With more than one stored license plate the user picks one (LicensePlatesScreen), and licensePlateSelectedCoroutine
        // takes the car back to its map and asks there; one is used as it is. With no plates, nothing is shown and nothing is logged.
        val plates = Parking4411Service.getInstance(myCarContext).licensePlates
        if (plates.size > 1) {
            val screenManager = myCarContext.getCarService(ScreenManager::class.java)
            // The chosen plate arrives as it. The coroutine runs in the session lifecycle scope,
            // so it is cancelled when that lifecycle is destroyed.
            screenManager.push(app.car.screens.LicensePlatesScreen(myCarContext, plates) { myLifecycle.coroutineScope.launch { licensePlateSelectedCoroutine(this@BaseCarAppService, it, parking4411Location) } })
            return
        }
        val licensePlate = plates.firstOrNull()
        if (licensePlate != null) {
            // logParkingIntent switches to Main before it builds the alert.
            logParkingIntent(this, licensePlate, parking4411Location)
        }
    }

    /**
     * Displays an alert that allows user to start parking, gives error with option to try on failure.
     *
     * @param parkingLocation used to get data for parking, used when taking results for start parking alert
     */
    fun showParkingStartAlert(
        licensePlate: Parking4411LicensePlateDto,
        parkingLocation: Parking4411Location,
        isRetry: Boolean
    ) {
        // Given to the alert's callback adapter. It undoes the map's user-location change made
        // before the alert is shown.
        val listenerAdapter: () -> Unit = {
            carMapRenderer.resetUserLocation()
        }
        // Shows this alert again with isRetry true. The click listener receives it to use on
        // failure.
        val callback: () -> Unit = {
            showParkingStartAlert(licensePlate, parkingLocation, true)
        }

        // On a retry, the error toast appears before the new alert.
        if (isRetry) {
            CarToast.makeText(
                myCarContext,
                StringResolver.getString(myCarContext, R.string.aa_parking_action_start_error),
                CarToast.LENGTH_LONG
            ).show()
        }

        // Moves the map's user location to the parking spot while the question is shown.
        carMapRenderer.setUserLocation(parkingLocation.location.toLatLng())

        // The first attempt and the retry use different alert ids. The alert lasts 15000 ms (15
        // s). Its subtitle shows the zone code and the formatted license plate.
        val parkingAlert = Alert.Builder(
                if (isRetry) 80720 else 80715,
                CarText.create(StringResolver.getString(myCarContext, R.string.question_park_here)),
                15000L
            ).setSubtitle(
                CarText.create(
                    StringResolver.getFormattedString(
                        myCarContext,
                        R.string.aa_confirm_zone_license_plate,
                        parkingLocation.b2c_code,
                        LicensePlateUtil.formatLicensePlateString(licensePlate.number, licensePlate.country)
                    )
                )
            ).addAction(
                Action.Builder()
                    .setTitle(StringResolver.getString(myCarContext, if (isRetry) R.string.common_try_again else R.string.action_start_parking))
                    .setOnClickListener(ParkingAlertClickListener(myCarContext, isRetry, parkingLocation, licensePlate, callback))
                    .build()
            ).addAction(
                Action.Builder()
                    .setTitle(StringResolver.getString(myCarContext, R.string.action_close))
                    .setOnClickListener(NoOpClickListener())
                    .build()
            ).setCallback(AlertCallbackAdapter(listenerAdapter))
            .build()
        showAlert(myCarContext, parkingAlert)
    }

    /**
     * Displays an alert that allows user to stop parking, gives error with option to try on failure.
     */
    fun showParkingStopAlert(isRetry: Boolean) {
        // As with the start alert, a retry first shows an error toast.
        if (isRetry) {
            CarToast.makeText(
                myCarContext,
                StringResolver.getString(myCarContext, R.string.aa_parking_action_stop_error),
                CarToast.LENGTH_LONG
            ).show()
        }
        // This alert always uses the same id and lasts 15 s. The lambda given to
        // StopAlertClickListener reopens the alert in retry mode, so retries can repeat for as
        // long as the listener invokes it.
        val parkingAlert = Alert.Builder(80770, CarText.create(StringResolver.getString(myCarContext, R.string.parking_stop_session_aa)),
                    15000L
                )
                .addAction(
                    Action.Builder()
                        .setTitle(
                            StringResolver.getString(
                                myCarContext,
                                if (isRetry) R.string.common_try_again else R.string.parking_4411_stop_parking
                            )
                        )
                        .setOnClickListener(
                            StopAlertClickListener(myCarContext, isRetry) { showParkingStopAlert(true) }
                        )
                        .build()
                )
                .addAction(
                    Action.Builder()
                        .setTitle(StringResolver.getString(myCarContext, R.string.action_close))
                        .setOnClickListener(NoOpClickListener())
                        .build()
                )
                .build()
        showAlert(myCarContext, parkingAlert)
    }

    companion object {
        /**
         * The JvmField annotations expose these fields as plain static fields to Java callers.
         */
        @JvmField
        var androidAutoIsConnected = false

        @JvmField
        var activeCarContext: CarContext? = null

        /**
         * Both parking entry points end here. The alert is launched on Main, while the log line
         * runs at once, so the log can come before the alert appears.
         */
        @JvmStatic
        fun logParkingIntent(
            parkingAlertClicked: BaseCarAppService,
            parkingLicensePlate: Parking4411LicensePlateDto,
            parkingLocation: Parking4411Location
        ) {
            launchInScope(Dispatchers.Main) {
                parkingAlertClicked.showParkingStartAlert(parkingLicensePlate, parkingLocation, false)
            }
            log(LogType.PARKING, "[Android Auto] User intents to park with license plate ${parkingLicensePlate.number} and parking location ${parkingLocation.b2c_code}.")
        }

        /**
         * Logs the message to the logger of the given type and to Crashlytics.
         */
        private fun log(logType: LogType, message: String) {
            // Logging is set up before any logger is read. A null logger means the message goes to
            // Crashlytics only.
            LogSetup.ensureInitialized()
            val logger: Logger? = when (logType) {
                LogType.DEFAULT -> AppLog.defaultLogger
                LogType.NAVIGATION -> AppLog.navigationLogger
                LogType.CITS -> AppLog.citsLogger
                LogType.WDW -> AppLog.wdwLogger
                LogType.DATA_USAGE -> AppLog.dataUsageLogger
                LogType.NOTIFICATION -> AppLog.notificationLogger
                LogType.TALRIRIX_DEVICE -> AppLog.deviceLogger
                LogType.LOCATION_UPDATES -> AppLog.locationUpdatesLogger
                LogType.PARKING -> AppLog.parkingLogger
                LogType.WHATS_NEW -> AppLog.whatsNewLogger
                LogType.MEMORY -> AppLog.memoryLogger
                LogType.AUTOSTART -> AppLog.autostartLogger
                LogType.REPORTS_AHEAD -> AppLog.reportsAheadLogger
            }
            logger?.info(message)
            // If Crashlytics is unavailable and throws IllegalStateException, the error is logged
            // instead of being passed to the caller.
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.error("Exception logging to firebase crashlytics", e)
            }
        }
    }

    /**
     * Checks whether the base service is running and starts it if it is not, then checks again
     * every 30 seconds until it runs.
     */
    private fun startServiceValidation() {
        // When the base service already runs, no job is started.
        if (ReportCache.isRunning) {
            AppLog.logInfo(AppLog.getDefaultLogger(), "CarAppService FM base service was already running, no need to validate")
        } else {
            // Any earlier job is cancelled, so only one check loop remains.
            validationJob?.cancel()
            validationJob = launchInScope(Dispatchers.Main) {
                if (!ReportCache.isRunning) {
                    TalririxBaseService.start(this@BaseCarAppService)
                    AppLog.instance.logPrefixed(
                        "CarAppService",
                        "Starting FM base service from car service since it wasn't running"
                    )
                }

                // Waits 30 s before checking again. If the service is still down, the whole check
                // starts over through a new call.
                delay(30.seconds)

                if (!ReportCache.isRunning) {
                    startServiceValidation()
                    AppLog.instance.logPrefixed(
                        "CarAppService",
                        "Restarting FM base service validation since the service still wasn't running"
                    )
                } else {
                    AppLog.instance.logPrefixed(
                        "CarAppService",
                        "FM base service is running, validation complete"
                    )
                }
            }
        }
    }
}
