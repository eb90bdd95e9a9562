/*
 * Sets up the process at start and tracks whether the app is in the foreground. onCreate
 * configures analytics storage, the RxJava error handler, persisted identifiers, Parse, Firebase
 * and Crashlytics, notification channels and their groups, launcher shortcuts and the car
 * connection observer. It then starts the launch tasks and wraps the default uncaught-exception
 * handler. onInjected receives each background or foreground state, toggles the overlay and
 * broadcasts a change after one second. The companion holds process-wide state, such as the weakly
 * held current activity, and exposes it to Java through @JvmField and @JvmStatic.
 */
package nl.talririx

import app.analytics.SharedStore
import app.analytics.setConfigurationManager
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.pm.ShortcutManager
import androidx.car.app.connection.CarConnection
import app.di2.ApplicationCallback
import app.di2.InitLogbackCoroutine
import app.di2.LogRecentCrashCoroutine
import app.di2.OverlayStateCheckCoroutine
import app.di2.SetUpApplicationCoroutine
import app.model.schema.LaunchTasksFactory
import app.di2.UncaughtExceptionReporter
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.launchInScope
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import datastore.DataStoreEntryPoint
import alerts.AppEnvironment
import alerts.Providers
import app.listeners.FeatureFlags
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.log2.AppLog
import app.logging.LogTags
import nl.talririx.fmcore.data.databases.DestinationRepository
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import nl.talririx.models.eventbuses.busTriggerDeviceUpdateCheck
import notifications.NotificationChannels
import overlay.OverlayEntryPoint
import dravelio.ParseUtil
import rge.tech.usuarios.R
import app.callbacks2.CitsServiceImpl
import app.settings5.OverlayManager
import app.settings5.PreferenceKeys
import nl.talririx.models.enums.AppIcon
import app.settings5.UrlParser
import app.shortcuts.UpdateShortcutsJob
import app.config2.CountryFilter
import app.config2.ReportCache
import app.progress.ConnectivityUtils
import app.progress.PrefKeys

/**
 * Hilt generates the Hilt_TalririxApplication base class, which performs the field injection for
 * this class.
 */
@HiltAndroidApp
class TalririxApplication : Hilt_TalririxApplication() {

    companion object {
        /**
         * Starts as true, so the first onInjected(false) counts as a change. onCreate posts this
         * value as the initial state.
         */
        @JvmField
        var appInBackground = true
        /**
         * The last car connection type seen; onCreate posts a new type on the Android Auto bus
         * only when it differs from this value.
         */
        @JvmField
        var carConnectionType = CarConnection.CONNECTION_TYPE_NOT_CONNECTED
        /**
         * A weak reference, so the stored activity can still be garbage collected. Every accessor
         * below reads it through get() and returns null once the activity is collected.
         */
        @JvmField
        var currentActivity: WeakReference<Activity>? = null
        @JvmField
        var crashReportingEnabled = false
        @JvmField
        var bootstrapped = false

        /** The resumed activity, held weakly (BaseActivity sets it in onResume). */
        var currentActivityRef: WeakReference<Activity>?
            get() = currentActivity
            set(value) {
                // The property writes straight into the @JvmField, so Kotlin and Java callers
                // share one value.
                currentActivity = value
            }

        fun currentActivity(): Activity? = currentActivity?.get()

        @JvmStatic
        fun getCurrentActivity(): Activity? = currentActivity?.get()
    }

    // Stores the stack trace of a crash so it can be logged on a later start
    class ExceptionReporter(
        private val application: TalririxApplication,
        private val exception: Throwable
    ) {
        /**
         * Uses a Hilt entry point to reach the data store, because this class is not injected
         * itself. The whole stack trace is saved as one string; being suspend, this must be called
         * from a coroutine.
         */
        suspend fun report() {
            EntryPointAccessors.fromApplication(application, DataStoreEntryPoint::class.java).dataStore().recentCrashStacktrace
                .save(exception.stackTraceToString())
        }
    }

    /**
     * A further read-only path to the same weak reference, through ActivityHolder.currentActivity.
     */
    object ActivityHolder {
        @JvmStatic
        val currentActivity: Activity?
            get() {
                return TalririxApplication.currentActivity?.get()
            }
    }

    /**
     * Filled by Hilt during super.onCreate(). onCreate reads it afterwards to decide which channel
     * IDs are enabled.
     */
    @Inject
    lateinit var featureProvider: FeatureFlags

    /**
     * The pending delayed broadcast of the latest state change. It is cancelled when another
     * change arrives, so only the newest state is posted.
     */
    private var appStateJob: Job? = null
    /**
     * The overlay state check started for the background; every onInjected call cancels it first.
     */
    private var sessionJob: Job? = null

    /** True from a Bluetooth auto-start until the app is closed. */
    var isBluetoothAutoStarted = false

    override fun onInjected(inBackground: Boolean) {

        // Cancelling first means at most one check runs, and none survives a return to the
        // foreground.
        sessionJob?.cancel()

        // In the foreground the overlay is stopped. In the background a new check starts only when
        // the overlay permission allows it and ReportCache.isRunning is true.
        if (!inBackground) {
            OverlayManager.INSTANCE.stopOverlay(this)
        } else if (EntryPointAccessors.fromApplication(this, OverlayEntryPoint::class.java).overlayPermission()
                .allows(this) && ReportCache.isRunning
        ) {
            sessionJob = launchInScope(Dispatchers.Main) { OverlayStateCheckCoroutine.run(this@TalririxApplication) }
        }

        // A repeated call with an unchanged state skips all of the following; for example,
        // onInjected(true) twice in a row broadcasts once.
        if (inBackground != appInBackground) {
            // If the state flips back and forth within the one-second delay, only the last state
            // is posted, because the earlier job is cancelled here.
            appStateJob?.cancel()
            appInBackground = inBackground
            ReportCache.isEnabled = inBackground
            AppLog.debug("[TalririxApplication] Background state changed: [appInBackground $inBackground]")

            appStateJob = launchInScope(Dispatchers.Main) {
                // The posts below read appInBackground after the delay instead of the parameter,
                // so they send the value current at that moment.
                delay(1000)
                InBackgroundBus.busInBackgroundChanged().post(appInBackground)
                CitsServiceImpl.getInstance(this@TalririxApplication).onBackgroundStateChanged()

                // The icon chosen in the settings is applied in the background: switching the launcher alias ends its task.
                if (appInBackground) AppIcon.valueOf(PreferenceKeys.pendingAppIcon.getString(this@TalririxApplication) ?: AppIcon.FM_SIMPLE_BLUE.name).setAsApplicationIcon(this@TalririxApplication)
                // Only a return to the foreground triggers the device update check.
                if (appInBackground.not()) {
                    busTriggerDeviceUpdateCheck.post(true)
                }
                AppLog.debug("[TalririxApplication] Background state communicated with rest of app: [appInBackground $appInBackground]")
            }
        }
    }

    override fun onCreate() {
        // Hilt injection happens inside super.onCreate(), so featureProvider may only be used
        // after this call.
        super.onCreate()

        setConfigurationManager(this, AppEnvironment.CREATOR.getInstance(this))
        SharedStore.store = Providers

        // region RxJavaPlugins, customize default error handler
        RxJavaPlugins.setErrorHandler { e -> AppLog.logErrorThrowable("[RxJava] Undeliverable error", e) }
        // endregion

        // region advertising id
        val advertisingId = PreferenceKeys.advertisingIdNew.getString(this)
        // UrlParser.lastUrl takes the stored advertising ID. When that ID is null or empty, a
        // random UUID replaces it and is saved, so later starts reuse the same value.
        UrlParser.lastUrl = advertisingId
        if (advertisingId.isNullOrEmpty()) {
            val newAdvertisingId = UUID.randomUUID().toString()
            UrlParser.lastUrl = newAdvertisingId
            PreferenceKeys.advertisingIdNew.putString2(this, newAdvertisingId)
        }
        // endregion

        // region logback
        launchInScope(Dispatchers.IO) { InitLogbackCoroutine.run(this@TalririxApplication) }
        // endregion

        // region Initialize Parse
        try {
            // A failure here is logged, and the rest of onCreate still runs.
            ParseUtil.initializeParse(this)
        } catch (ex: Exception) {
            AppLog.logException("Exception occurred while initializing Parse: $ex", ex)
        }
        // endregion

        // region Firebase
        val firebaseAppId = getString(R.string.google_app_id)

        // Firebase is set up by hand only when the google_app_id resource is non-empty. Only an
        // IllegalStateException is caught; any other exception propagates out of onCreate.
        if (firebaseAppId.isNotEmpty()) {
            try {
                FirebaseOptions.Builder()
                    .setApplicationId(firebaseAppId)
                    .setApiKey(getString(R.string.google_api_key))
                    .setStorageBucket("YOUR_STORAGE_BUCKET")
                    .setProjectId("YOUR_PROJECT_ID")
                    .build()
                    .let { FirebaseApp.initializeApp(this, it) }

                // Tags crash reports with the country code derived from CountryFilter.country.
                FirebaseCrashlytics.getInstance().setCustomKey("current_country", UserCountries.getCountryCode(CountryFilter.country))
            } catch (ignored: IllegalStateException) {
                // Firebase could not be initialized
            }
        }
        // endregion

        // region uniqueUserIdentifier
        var cUserId = PreferenceKeys.uniqueUserIdentifier.getString(applicationContext) ?: ""
        // A UUID is created once and persisted, the same as the advertising ID, so Crashlytics
        // gets the same user ID on every start.
        if (cUserId.isEmpty()) {
            cUserId = UUID.randomUUID().toString()
            PreferenceKeys.uniqueUserIdentifier.putString2(applicationContext, cUserId)
        }
        FirebaseCrashlytics.getInstance().setUserId(cUserId)
        // endregion

        // region Log most recent crash

        launchInScope(Dispatchers.Default) {
            // Launched on Dispatchers.Default, so onCreate does not wait for it; Dispatchers.Main
            // is passed in as a second dispatcher.
            LogRecentCrashCoroutine.run(this@TalririxApplication, Dispatchers.Main)
        }

        // logging the FCD ID if log privacy data is enabled
        if (PreferenceKeys.logPrivacyData.getBoolean(this)) {
            // The session ID is written to the log only while the logPrivacyData preference is
            // true.
            LogTags.defaultLog.info("FCD ID: ${ConnectivityUtils.getSessionId(false)}")
        }

        // endregion

        // region Notification channels

        val enabledChannelIds = arrayOf(
            "FMCore-Alerts",
            "Talririx-Autostart",
            "FMCore-Base",
            "Talririx-Mapbox-Navigation",
            if (featureProvider.isTalririxOneEnabled()) "Talririx-ONE" else "",
            if (PrefKeys.talveRaEnabled.getBoolean(this)) "Talririx-Trip-logging" else "",
            if (featureProvider.isParkingEnabled()) "Talririx-Parking" else "",
            "FMCore-Alerts",
            "Talririx-Android-Auto-Navigation",
            "Talririx-Android-Auto-Alerts",
            "dfu"
        )

        // enabledChannelIds puts an empty string in place of each feature-gated ID that is off.
        // Each channel below is created only when NotificationChannels.isEnabled accepts its ID
        // against that array.
        val notificationManager = getSystemService(NotificationManager::class.java)

        // The four groups are registered before any channel, because the channels below set their
        // group to one of these IDs.
        notificationManager.createNotificationChannelGroups(
            listOf(
                NotificationChannelGroup("Talririx-service", NotificationChannels.getGroupName(this, NotificationChannels.Group.SERVICE)),
                NotificationChannelGroup("Talririx-alert", NotificationChannels.getGroupName(this, NotificationChannels.Group.ALERT)),
                NotificationChannelGroup("Talririx-other", NotificationChannels.getGroupName(this, NotificationChannels.Group.OTHER)),
                NotificationChannelGroup("Talririx-car", NotificationChannels.getGroupName(this, NotificationChannels.Group.CAR))
            )
        )

        // Service channel
        if (NotificationChannels.isEnabled("FMCore-Base", enabledChannelIds)) {
            // Creating a channel whose ID already exists keeps the settings the user changed, so
            // repeating this on every start is allowed.
            val serviceChannel = NotificationChannel(
                "FMCore-Base",
                getString(R.string.notification_channel_service_title),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(R.string.notification_channel_service_content)
                enableVibration(false)
                enableLights(false)
                setShowBadge(false)
                // A null sound together with disabled vibration and lights keeps this
                // low-importance channel silent.
                setSound(null, null)
                group = "Talririx-service"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(serviceChannel)
        }

        // deleting the obsolete Talririx-Navigation channel
        getSystemService(NotificationManager::class.java).deleteNotificationChannel("Talririx-Navigation")

        // Mapbox channel
        if (NotificationChannels.isEnabled("Talririx-Mapbox-Navigation", enabledChannelIds)) {
            val navigationChannel = NotificationChannel(
                "Talririx-Mapbox-Navigation",
                getString(R.string.notification_channel_navigation_title),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.notification_channel_navigation_content)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-service"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(navigationChannel)
        }

        // Alerts channels
        if (NotificationChannels.isEnabled("FMCore-Alerts", enabledChannelIds)) {
            val alertsChannel = NotificationChannel(
                "FMCore-Alerts",
                getString(R.string.notification_channel_alerts_title),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.notification_channel_alerts_content)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-alert"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(alertsChannel)
        }

        // This ID is in the array only while the talveRaEnabled preference is on at this start.
        if (NotificationChannels.isEnabled("Talririx-Trip-logging", enabledChannelIds)) {
            val talveRa1Channel = NotificationChannel(
                "Talririx-Trip-logging",
                getString(R.string.trip_logging),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.notification_channel_trip_logging)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-other"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(talveRa1Channel)
        }

        if (NotificationChannels.isEnabled("Talririx-Autostart", enabledChannelIds)) {

            val autostartChannel = NotificationChannel(
                "Talririx-Autostart",
                getString(R.string.notification_channel_service_autostart_title),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = getString(R.string.notification_channel_service_content)
                enableVibration(false)
                enableLights(false)
                setShowBadge(false)
                setSound(null, null)
                group = "Talririx-service"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(autostartChannel)
        }

        // This ID is in the array only while featureProvider.isParkingEnabled() returns true.
        if (NotificationChannels.isEnabled("Talririx-Parking", enabledChannelIds)) {
            val parkingChannel = NotificationChannel(
                "Talririx-Parking",
                getString(R.string.notification_channel_parking_title),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.notification_channel_parking_description)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-other"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(parkingChannel)
        }

        // Listed as enabled only while the Talririx ONE feature flag is on.
        if (NotificationChannels.isEnabled("Talririx-ONE", enabledChannelIds)) {
            val talririxONEChannel = NotificationChannel(
                "Talririx-ONE",
                getString(R.string.notification_channel_fm_one_title),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = getString(R.string.notification_channel_fm_one_description)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-other"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(talririxONEChannel)
        }

        // Android Auto channels

        if (NotificationChannels.isEnabled("Talririx-Android-Auto-Navigation", enabledChannelIds)) {
            // Both car channels use IMPORTANCE_MIN and belong to the Talririx-car group.
            val naviChannel = NotificationChannel(
                "Talririx-Android-Auto-Navigation",
                getString(R.string.notification_channel_android_auto_navigation_title),
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                description = getString(R.string.notification_channel_android_auto_navigation_description)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-car"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(naviChannel)
        }

        if (NotificationChannels.isEnabled("Talririx-Android-Auto-Alerts", enabledChannelIds)) {
            val alertChannel = NotificationChannel(
                "Talririx-Android-Auto-Alerts",
                getString(R.string.notification_channel_android_auto_alerts_title),
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                description = getString(R.string.notification_channel_android_auto_alerts_description)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-car"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(alertChannel)
        }

        // The device update channel uses high importance but belongs to the service group.
        if (NotificationChannels.isEnabled("dfu", enabledChannelIds)) {
            val fmDeviceUpdateChannel = NotificationChannel(
                "dfu",
                getString(R.string.fm_device_updates_header),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = getString(R.string.fm_device_updates_description)
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
                group = "Talririx-service"
            }
            getSystemService(NotificationManager::class.java).createNotificationChannel(fmDeviceUpdateChannel)
        }

        // endregion

        // region Update AppShortcuts
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        // The job starts with an empty list and runs in a Main-dispatcher coroutine, so onCreate
        // does not wait for it.
        UpdateShortcutsJob(
            DestinationRepository(this),
            this, ArrayList(),
            shortcutManager
        ).let { job -> launchInScope(Dispatchers.Main) { job.run() } }
        // endregion

        // region Application lifecycle
        val connectionType = CarConnection(this).type
        // observeForever is not bound to a lifecycle owner, so ApplicationCallback stays
        // registered until it is removed explicitly.
        connectionType.observeForever(ApplicationCallback(this, 0))
        // The LiveData may hold no value yet. When it does, a type that differs from
        // carConnectionType is posted and stored; for example, NOT_CONNECTED followed by
        // PROJECTION posts once.
        connectionType.value?.let { type ->
            if (carConnectionType != type) AndroidAutoEventBus.getBusAndroidAutoCarConnection().post(type)
            carConnectionType = type
        }

        launchInScope(Dispatchers.Default) { SetUpApplicationCoroutine.run(this@TalririxApplication) }

        // The launch tasks (databases, preferences, config, what's new, user, parking, zones) run
        // once per process.
        LaunchTasksFactory.instance(this).start()

        // Posts the initial state, which is true until onInjected reports the foreground.
        InBackgroundBus.busInBackgroundChanged().post(appInBackground)
        // endregion

        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Installed at the end of onCreate, so only exceptions thrown after this point reach it.
        // The previous default handler is passed to UncaughtExceptionReporter.
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionReporter(defaultUncaughtExceptionHandler, this)
        )
    }
}
