package nl.talririx.services.base

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.analytics2.AnalyticsLogger
import app.config2.CountryFilter
import app.config2.ReportCache
import app.contextfactory.TalveRaManager
import nl.talririx.services.autostart.AutoStartDetectionService
import app.core.coroutines.launchInScope
import app.core.coroutines.canStartLocationService
import app.data.sync.ReportsDataManager
import app.geohash.GeoHashService
import app.listeners.FeatureFlags
import app.log2.AppLog
import app.notification.AdvertisementLoader
import app.notification.TripNotificationManager
import app.roadinfo.RoadInfoService
import app.service.hooks.AccountLoginHandler
import app.service.hooks.CrashCustomKeysSetter
import app.service.hooks.DalleZaLogAdapter
import app.service.hooks.ServiceLauncher
import app.service.hub.ServiceRegistry
import app.settings5.PreferenceKeys
import app.settings5.createPermanentNotification
import app.task.BaseBackgroundService
import app.taskscheduler.TaskScheduler
import app.trip.TripServices
import app.trips.VehicleProfileStore
import app.guard.ContextGuard
import app.guard.DriveFeatures
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.google.gson.Gson
import com.parse.ParseCloud
import com.parse.ParseUser
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.AccountActionResult
import nl.talririx.fmcore.models.eventbuses.AppEventBus
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.parking.domain.repository.customer.CustomerRepository
import nl.talririx.receivers.powerconnection.PowerConnectionReceiver
import nl.talririx.receivers.powerconnection.PowerConnectionReceiver.PowerConnectionRegistrar.register
import nl.talririx.route_guidance.logger.DalleZaLogger
import nl.talririx.services.parking.Parking4411Service
import rge.tech.usuarios.R
import statistics2.TripSaveCallback
import app.notification2.EarlyWarningService
import nl.talririx.earlywarning.network.EarlyWarningNotificationDownloaderTask
import nl.talririx.models.clients.EarlyWarningClientImpl
import tripstats.TripStatisticsManager

/**
 * The foreground service that keeps the app alive while driving. It hosts the background services
 * (app.task.BaseBackgroundService) and the scheduler tasks, and shows the permanent notification
 * whose Exit action sends the close-app broadcast that stops it.
 */
@AndroidEntryPoint
class TalririxBaseService : Hilt_TalririxBaseService() {

    @Inject
    lateinit var dataSource: CustomerRepository

    @Inject
    lateinit var featureFlags: FeatureFlags

    /** The pro status: allows() while the user has Pro. */
    @Inject
    lateinit var dispatcher: ContextGuard

    @Inject
    lateinit var settingsStore: DriveFeatures

    @Inject
    lateinit var tripSessionProvider: VehicleProfileStore

    /** The background services this service starts and stops (see registerBackgroundServices). */
    lateinit var backgroundServiceManagerImpl: TripServices

    /** The scheduler tasks (see ServiceLauncher). */
    lateinit var taskManager: ServiceRegistry

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val powerConnectionReceiver = PowerConnectionReceiver()
    private var closeAppReceiverRegistered = false

    private val closeAppReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            log("Close app broadcast received")
            keepRunning = false
            stopServiceAndTasks()
            ServiceCompat.stopForeground(this@TalririxBaseService, ServiceCompat.STOP_FOREGROUND_REMOVE)
            stopSelf()
            // The app's activities finish on this event (BaseActivity, BaseComponentActivity).
            AppEventBus.busGlobalEvent().send(AppEventBus.GlobalAppEvent.SERVICE_STOPPED)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        log("Creating base service")
        isRunning = true
        keepRunning = true
        ReportCache.isRunning = true
        ReportCache.startTime = System.currentTimeMillis()

        DalleZaLogger.setLoggerInstance(DalleZaLogAdapter())

        ContextCompat.registerReceiver(
            this,
            closeAppReceiver,
            IntentFilter(getString(R.string.intent_close_app)),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        closeAppReceiverRegistered = true
        powerConnectionReceiver.register(this)

        backgroundServiceManagerImpl = TripServices.FACTORY.getInstance(this)
        taskManager = ServiceRegistry.factory.getInstance(this)
        registerBackgroundServices()
        // Detection waits while the app runs; the device service stays with the app
        AutoStartDetectionService.stopDetecting(this)
        ServiceLauncher(this).startServices()
        // The report data of the user's country (and those nearby), which the report tasks alert
        ReportsDataManager.getInstance(this).startUpdating()
        // The average-speed sections, police hotspots and road works of those countries
        app.avgspeed.AvgSpeedCheckDataService.getInstance(this).startUpdating()
        calvino.PoliceHotspotDataService.getInstance(this).startUpdating()
        alrarex.AlraRexCache.getInstance(this).startUpdating()
        // The trip of this session is recorded from here until onDestroy (when trip logging is on)
        TalveRaManager.getInstance(this).start()

        saveSessionTripData()
        serviceScope.launch {
            triggerAnalyticsAppStartupEvents()
            // off the main thread: the store runs an edit in its caller's context, and a log-out's runBlocking edit (a refused
            // session, AccountManager.logOut) holds the main thread until the edits queued before it are done
            withContext(Dispatchers.IO) { AdvertisementLoader(this@TalririxBaseService).load() }
            TripNotificationManager.buildTrafficCamsNotification(this@TalririxBaseService)?.let {
                TripNotificationManager.postNotificationIfPermitted(this@TalririxBaseService, TRAFFIC_CAMS_NOTIFICATION_ID, it)
            }
        }
        remindParkingPaymentMethod()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val deviceType = intent?.getSerializableExtra(EXTRA_CLOSE_WITH_DEVICE_TYPE) as? BleDeviceType
        val reason = intent?.getIntExtra(EXTRA_START_REASON, REASON_UNKNOWN) ?: REASON_RESTARTED
        log("Start command received with reason $reason")
        try {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                getPermanentNotification(deviceType),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            )
        } catch (e: Exception) {
            AppLog.logException("[BaseService] startForeground failed: $e", e)
            stopSelf()
            return START_NOT_STICKY
        }
        return START_STICKY
    }

    /**
     * Swiping the app away only stops the service once Exit was chosen.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        if (!keepRunning) {
            stopSelf()
        }
    }

    override fun onDestroy() {
        log("Destroying base service")
        stopServiceAndTasks()
        if (closeAppReceiverRegistered) {
            unregisterReceiver(closeAppReceiver)
            unregisterReceiver(powerConnectionReceiver)
            closeAppReceiverRegistered = false
        }
        DalleZaLogger.setLoggerInstance(null)
        launchInScope(Dispatchers.IO) { TalveRaManager.getInstance(this@TalririxBaseService).onSessionStopped() }
        // The location-based ad passed on this trip, as the trip ends (LbaConfigImpl: shown on the background's shutdown)
        launchInScope(Dispatchers.IO) {
            nl.talririx.lba.manager.PassedLBAManager.getLBANotification(this@TalririxBaseService)?.let {
                TripNotificationManager.postNotificationIfPermitted(this@TalririxBaseService, LBA_NOTIFICATION_ID, it)
            }
        }
        endSession()
        AutoStartDetectionService.startDetecting(this)
        serviceScope.cancel()
        isRunning = false
        ReportCache.isRunning = false
        super.onDestroy()
    }

    fun getPermanentNotification(deviceType: BleDeviceType?): Notification =
        createPermanentNotification(this, deviceType)

    /**
     * Registers every background service this service hosts; ServiceLauncher starts them.
     */
    private fun registerBackgroundServices() {
        val services = backgroundServiceManagerImpl
        services.register(services.settings)
        services.register(app.location2.AppLocationService.holder.getInstance(this))
        // The early warnings, polled from the early-warning SDK's server (R.string.url_early_warning)
        EarlyWarningNotificationDownloaderTask.BASE_URL = getString(R.string.url_early_warning)
        services.register(EarlyWarningService.getInstance(this).apply { client = EarlyWarningClientImpl(this@TalririxBaseService) })
        if (featureFlags.isTalveRaEnabled()) {
            services.register(services.tripHistoryService)
        }
        // The geohash area the report tasks search, and the road and its speed limit
        services.register(GeoHashService.factory.getInstance(this))
        services.register(RoadInfoService.getInstance(this))
        // The Pro status the screens' composables read (rememberIsPro)
        services.register(app.preference.PreferenceRepositoryService.FACTORY.getInstance(this))
        // The route service, which restores a route saved before the app stopped
        services.register(dalleza.DalleZaService.getInstance(this))
        // The location-based ads that LBATask checks each fix against
        services.register(nl.talririx.lba.service.LBADataService.getInstance(this))
        // The country the fixes lie in (border crossings), the wrong-way-driver SDK, and the reports ahead on the road
        services.register(app.settings4.CountryDetectorService.getInstance(this))
        services.register(app.factory.WdwService.factory.getInstance(this))
        services.register(services.eventsAheadService)
        services.register(nl.talririx.fmcore.service.lookahead.LookAheadPolylineService.getInstance(this))
        // The parking zone on each fix, the running session's polling and the reminders while parked
        if (featureFlags.isParkingEnabled()) services.register(Parking4411Service.getInstance(this))
        // Driving or standing still, from each fix's speed (the trip logging's trips, the parking service's "driving again?" notice, the parked car)
        services.register(app.drivestate.DriveStateService)
        services.register(nl.talririx.services.ble.BleDeviceService.getInstance(this))
        // The achievements' statistics: top speed, 0-100 sprint, distance and time driven
        services.register(statistics.StatisticsService.getInstance(this))
        // The trips' start and end points, whose routines predict the destination the main sheet's route suggestion offers
        services.register(talnelio.TalneLioService.getInstance(this))
    }

    private var stopped = false

    private fun stopServiceAndTasks() {
        if (stopped) return
        stopped = true
        val services = backgroundServiceManagerImpl
        synchronized(services.lock) {
            for (service: BaseBackgroundService in services.listeners) {
                service.stop()
            }
        }
        TaskScheduler.running = false
        val tasks = synchronized(TaskScheduler.tasks) { TaskScheduler.tasks.toList() }
        TaskScheduler.scope?.launch {
            for (task in tasks) {
                task.stop()
            }
        }
    }

    /**
     * Sends the trip statistics of the previous session to the back end; AccountLoginHandler then
     * counts this session. Without a user there is nothing to send.
     */
    private fun saveSessionTripData() {
        val handler = AccountLoginHandler(this)
        if (ParseUser.getCurrentUser() == null) {
            handler.onResult(AccountActionResult.ERROR_UNKNOWN_USER)
            return
        }
        val tripData = Gson().toJson(TripStatisticsManager.tripData)
        ParseCloud.callFunctionInBackground(
            "saveTripData",
            hashMapOf<String, Any>("tripData" to tripData),
            TripSaveCallback(handler, this),
        )
    }

    /**
     * Adds the time since the last driven update to the session time.
     */
    private fun endSession() {
        TripStatisticsManager.updateTripData(this) {
            if (TripStatisticsManager.lastDrivenUpdateTime > 0L) {
                val currentTime = SystemClock.elapsedRealtime()
                if (currentTime > TripStatisticsManager.lastDrivenUpdateTime) {
                    sessionTimeInSeconds += TimeUnit.MILLISECONDS.toSeconds(currentTime - TripStatisticsManager.lastDrivenUpdateTime)
                }
            }
            TripStatisticsManager.lastDrivenUpdateTime = 0L
        }
    }

    /**
     * LauncherActivity stores when a 4411 user without a payment method was first seen; a day
     * later the reminder is shown and the time is cleared.
     */
    private fun remindParkingPaymentMethod() {
        if (!featureFlags.isParkingEnabled()) return
        val since = PreferenceKeys.userUpdatedToVersion.getLong(this)
        if (since != -1L && System.currentTimeMillis() - since >= TimeUnit.DAYS.toMillis(1)) {
            PreferenceKeys.userUpdatedToVersion.putLong2(this, -1L)
            TripNotificationManager.scheduleParkingPaymentReminder(this)
        }
    }

    /**
     * Logs the app_started event and puts the same properties into the Crashlytics custom keys.
     */
    private suspend fun triggerAnalyticsAppStartupEvents() {
        val userProperties = HashMap<String, String>()
        val eventProperties = HashMap<String, String>()
        val extraProperties = HashMap<String, String>()
        userProperties["logged_in"] = (ParseUser.getCurrentUser() != null).toString()
        userProperties["pro"] = dispatcher.allows(this).toString()
        eventProperties["in_background"] = TalririxApplication.appInBackground.toString()
        eventProperties["car_connection"] = TalririxApplication.carConnectionType.toString()
        extraProperties["country"] = UserCountries.getCountryCode(CountryFilter.country)
        val vehicleProfile = withContext(Dispatchers.IO) { tripSessionProvider.getVehicleProfile() }
        extraProperties["vehicle"] = vehicleProfile?.javaClass?.simpleName ?: "none"

        AnalyticsLogger.logEvent(this, "app_started", eventProperties)
        val deviceProperties = hashMapOf(
            "device" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "os" to Build.VERSION.SDK_INT.toString(),
        )
        val appProperties = hashMapOf("parking" to featureFlags.isParkingEnabled().toString())
        try {
            FirebaseCrashlytics.getInstance().setCustomKeys(
                CrashCustomKeysSetter(userProperties, eventProperties, deviceProperties, appProperties, extraProperties)
            )
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    private fun log(message: String) {
        AppLog.logInfo(AppLog.defaultLogger, "[BaseService] $message")
    }

    companion object {
        const val NOTIFICATION_ID = 1
        private const val TRAFFIC_CAMS_NOTIFICATION_ID = 7453
        private const val LBA_NOTIFICATION_ID = 7454
        const val EXTRA_START_REASON = "startReason"
        const val EXTRA_CLOSE_WITH_DEVICE_TYPE = "closeWithDeviceType"
        const val REASON_UNKNOWN = 0
        private const val REASON_RESTARTED = -1

        /** True while the service exists. */
        @JvmField
        var isRunning = false

        /** Cleared when the user chooses Exit, just before the close-app broadcast. */
        @JvmField
        var keepRunning = true

        /**
         * Starts the service in the foreground. [intent] may carry extras; its target is set to
         * this service. [reason] says who started it (analytics and logs only).
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, intent: Intent? = null, reason: Int = REASON_UNKNOWN) {
            if (!canStartLocationService(context, TalririxApplication.appInBackground)) {
                return
            }
            val serviceIntent = (intent ?: Intent()).setClass(context, TalririxBaseService::class.java)
            serviceIntent.putExtra(EXTRA_START_REASON, reason)
            try {
                ContextCompat.startForegroundService(context, serviceIntent)
            } catch (e: Exception) {
                AppLog.logException("[BaseService] Foreground service not started because it wasn't allowed: $e", e)
            }
        }

        /** As start, with the intent's extras filled in by [configure]. */
        @JvmStatic
        fun startWithIntent(context: Context, configure: (Intent) -> Unit, reason: Int) {
            val intent = Intent(context, TalririxBaseService::class.java)
            configure(intent)
            start(context, intent, reason)
        }

        /** For TriggerStartupEventsContinuation, which resumes the start-up analytics from Java. */
        @JvmStatic
        suspend fun accessTriggerAnalyticsAppStartupEvents(service: TalririxBaseService): Any {
            service.triggerAnalyticsAppStartupEvents()
            return Unit
        }
    }
}
