/*
 * Runs a background service that drives a wrong-way-driving warning SDK (GeofenceMonitor) and
 * turns its events into user alerts. onStart builds the monitor once from a push configuration and
 * the callback object below. Then, under a lock on the monitor, it either reports each failed
 * prerequisite or wires the listeners and starts location, area and push-feed monitoring. It also
 * subscribes to the alerted-reports bus so currentReport tracks the first active report. The
 * callback uploads the registration token in compressed, encrypted form and turns warning events
 * into alerts, queued incidents or incident removals. informationPriority, lastWrongWayState and
 * wrongWayIncident are state shared between those callbacks, and onStop stops the monitor only if
 * onStart built it.
 */
package app.factory

import alerts.AlertManager as BaseReportAlerts
import analytics.logEvent as analyticsTrackEvent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import net.ellazo.SendApi
import app.log2.AppLog
import app.audio.SoundManager as TtsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import network.GzipUtil
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.isWrongWayDriver
import app.crypto.EncryptUtil
import dagger.hilt.android.EntryPointAccessors
import di.components.SingletonComponentProvider
import app.push.AddListenerTask as WarningFeedTask
import geofence.GeofenceMonitor
import geofence.SdkConfig
import app.config2.LocationCache
import app.log2.AppLog as preferences
import app.logtype.LogType
import app.network.retry.CoverageApi
import nl.talririx.TalririxApplication
import nl.talririx.controllers.activities.wdw.WdwAlertActivity
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.InformationPriotitybusKt
import nl.talririx.lba.extension.lbaTargetingType
import nl.talririx.lba.util.LBAPassedTypes
import nl.talririx.lba.util.LBATargetingType
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.models.data.wdw.BoschCredentials
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import push.core.Defaults
import push.core.ErrorCode
import push.core.PushCallback
import push.core.PushConfig
import push.core.WarningInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import rge.tech.usuarios.R
import app.settings5.PreferenceKeys as FeatureFlags
import app.settings5.createWdwNotification
import app.lazy.SingletonHolder
import app.task.BaseBackgroundService
import tripstats.TripStatisticsManager
import java.net.URI
import java.security.SecureRandom

/**
 * The Context passed in is kept and used for every SDK, notification, analytics and activity call;
 * instances are meant to come from the companion factory, which wraps this constructor in a
 * SingletonHolder.
 */
class WdwService(context: Context) : BaseBackgroundService() {

    //<editor-fold desc="Companion Object">
    companion object {

        private val otherApiKeys = arrayListOf(
            "<BOSCH_VARIANT_ID_2>",
            "<BOSCH_VARIANT_SECRET_2>"
        )

        /**
         * Order matters: index 0 is passed as the variant ID and index 1 as the variant secret
         * when the credentials below are built.
         */
        private val apiKeys = arrayListOf(
            "<BOSCH_VARIANT_ID>",
            "<BOSCH_VARIANT_SECRET>"
        )

        /**
         * The lambda receives the Context handed to the holder and builds a new service from it.
         */
        val factory = WdwServiceFactory {
            WdwService(it)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Has Variables">
    override val name: String
        get() = serviceName
    //</editor-fold>

    //<editor-fold desc="Private Variables">
    private val serviceName = "WDWService"

    /**
     * Mirrors the last value posted on the information-priority bus; it is changed only through
     * updateInformationPriority, which compares against it to avoid posting the same value twice.
     */
    private var informationPriority = false
    /**
     * Built lazily on the first onStart with the feature flag enabled, so onStop must check
     * isInitialized before touching it.
     */
    private lateinit var wdwClient: GeofenceMonitor
    private val context = context
    /**
     * URL, variant ID and variant secret from here are copied into the PushConfig built in
     * onStart.
     */
    private val boschCredentials: BoschCredentials = BoschCredentials(
        URI("https://api.bosch-wdw.com/push"),
        apiKeys[0],
        apiKeys[1]
    )

    /**
     * Its callback clears information priority; an IAmWWD alert cancels and restarts it, so a self
     * wrong-way alert can lower priority again without a NoWWD event.
     */
    private val alertSound = AlertSoundTimer(5) { updateInformationPriority(false) }

    /**
     * Null when no alerted report is active; WWDInFront reads it to avoid queueing a second
     * wrong-way report while one is already showing.
     */
    private var currentReport: BaseReport? = null

    private var started = false

    /**
     * Last event handled by onAction; an event equal to this one does not alert again, e.g. two
     * identical IAmWWD events in a row alert once.
     */
    private var lastWrongWayState: WarningInfo? = null

    /**
     * Holds the incident created for a wrong-way driver ahead so a later NoWWD can remove it; null
     * when nothing is pending.
     */
    private var wrongWayIncident: Incident? = null

    //</editor-fold>

    //<editor-fold desc="WDWListener">
    private val callback = object : PushCallback {

        // Clears information priority and logs the value the SDK passes; nothing else reacts to
        // it.
        override fun onError(value: String?) {
            updateInformationPriority(false)
            preferences.info(
                LogType.WDW,
                "[WDWService] Area left with TripId: $value"
            )
        }

        // A null token is ignored; otherwise its UTF-8 bytes are gzipped, and a null result from
        // compression means nothing is sent.
        override fun onRegistered(token: String?) {
            if (token == null) return
            GzipUtil.zip(token.toByteArray(Charsets.UTF_8))?.let {
                // A fresh random IV is drawn with SecureRandom for every upload.
                val iv = ByteArray(16)
                SecureRandom().nextBytes(iv)
                // runCipher may return null, in which case the upload is skipped silently.
                EncryptUtil.runCipher(context, 1, iv, it, null)?.let { pair ->
                    val data = byteArrayOf(*pair.first, *pair.second)
                    // A new Retrofit instance is built on every registration, using the Gson
                    // converter and the client from CoverageApi.
                    val retrofit = Retrofit.Builder()
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                        .client(CoverageApi.client())
                        .baseUrl("https://wwd.service.example/")
                        .build()
                    val apiService = retrofit.create(SendApi::class.java)
                    // The body is the pair's first array followed by its second, e.g. 16 bytes
                    // then 48 bytes give a 64-byte octet-stream body with the first array in
                    // front.
                    val build = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), data)

                    // The call runs asynchronously; both outcomes are only logged and the upload
                    // is never retried.
                    apiService.sendRequest(build).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            val body = response.body()
                            val raw = response.raw()
                            val code = raw.code
                            // OkHttp counts codes 200 to 299 as successful, and those responses
                            // are not logged at all.
                            if (!raw.isSuccessful) {
                                preferences.info(
                                    LogType.WDW,
                                    "[WDWService] send unsuccessful because of errorcode: $code and message: " + body
                                )
                                val message = "[WDWService] send unsuccessful because of errorcode: $code and message: " + body
                                AppLog.defaultLogger?.info(message)
                                // Crashlytics getInstance throws IllegalStateException when
                                // Firebase is not initialized; catching it keeps a logging failure
                                // inside this callback.
                                try {
                                    FirebaseCrashlytics.getInstance().log(message)
                                } catch (e: IllegalStateException) {
                                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                                }
                            }
                        }

                        // Reached on transport failures such as no connection, not on HTTP error
                        // codes.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            preferences.info(
                                LogType.WDW,
                                "[WDWService] failed to send to server with throwable: " + t.message
                            )
                            val message = "[WDWService] failed to send to server with throwable: " + t.message
                            AppLog.defaultLogger?.info(message)
                            try {
                                FirebaseCrashlytics.getInstance().log(message)
                            } catch (e: IllegalStateException) {
                                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                            }
                        }
                    })
                }
            }
        }

        // Only logs the value passed in; no state changes.
        override fun onUnregistered(value: String?) {
            preferences.info(
                LogType.WDW,
                "[WDWService] Area entered with TripId: $value"
            )
        }

        // Four error codes are logged to the app log and Crashlytics; a null code or any other
        // code is ignored.
        override fun onMessage(code: ErrorCode?) {
            when (code) {
                ErrorCode.PlayServicesNotAvailable -> {
                    AppLog.defaultLogger?.info("[WDWService] Playservices are out of date")
                    try {
                        FirebaseCrashlytics.getInstance().log("[WDWService] Playservices are out of date")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                ErrorCode.UnsupportedHardware -> {
                    AppLog.defaultLogger?.info("[WDWService] Device does not include GPS hardware")
                    try {
                        FirebaseCrashlytics.getInstance().log("[WDWService] Device does not include GPS hardware")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                ErrorCode.MissingPermission -> {
                    AppLog.defaultLogger?.info("[WDWService] Service requires permissions to run")
                    try {
                        FirebaseCrashlytics.getInstance().log("[WDWService] Service requires permissions to run")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                ErrorCode.LocationServiceDisabled -> {
                    AppLog.defaultLogger?.info("[WDWService] Service requires location service to be enabled")
                    try {
                        FirebaseCrashlytics.getInstance().log("[WDWService] Service requires location service to be enabled")
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
                else -> {
                }
            }
        }

        // The settings component is resolved through the Hilt entry point on every event, so
        // setting changes apply to the next event.
        override fun onAction(info: WarningInfo) {
            val component = EntryPointAccessors.fromApplication(
                context,
                SingletonComponentProvider::class.java
            ).wdwSettings()

            // Returning here skips the update of lastWrongWayState at the end, so while the UI
            // flag is off events are neither shown nor remembered.
            if (!FeatureFlags.boschWdwUiEnabled.isEnabled(context)) return

            when (info.kind) {
                WarningInfo.Kind.IAmWWD -> {
                    // Alerts only when settings allow it and the event differs from the previous
                    // one.
                    if (component.canWarnIAmWwd(context) && lastWrongWayState != info) {
                        updateInformationPriority(true)
                        // Cancel then start restarts the timer, so repeated alerts extend it
                        // rather than stacking timers.
                        alertSound.scheduler.cancel(alertSound)
                        alertSound.start()
                        val ttsManager = TtsManager.getInstance(context)
                        val ttsText = getLocalizedContext(context).getString(R.string.wdw_notification_tts_user)
                        // When TTS is disabled the utterance is null; the alarm sound still plays
                        // and speak is called with null afterwards.
                        val utterance = if (ttsManager.isTtsEnabled()) ttsText else null
                        BleDeviceManager.getInstance(ttsManager.context)
                            .playSound(AlarmSounds.CLUSTER_J) { ttsManager.speak(utterance) }
                        // The notification is posted only in the background, while the full-screen
                        // activity below is started in both cases; starting an activity from a
                        // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        if (TalririxApplication.appInBackground) {
                            val mNotificationManager = NotificationManagerCompat.from(context)
                            mNotificationManager.notify(6336, createWdwNotification(context, true))
                        }

                        // Start activity with fullscreen alert
                        context.startActivity(
                            Intent(context, WdwAlertActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )

                        context.analyticsTrackEvent("wdw_alerted_driving_wrong_way")


                        // Locking on TripStatisticsManager makes the increment and save one step
                        // for anyone else using the same lock.
                        TripStatisticsManager.apply {
                            synchronized(this) {
                                tripData.wrongWayDriver += 1
                                saveTripData(context, false)
                            }
                        }
                        preferences.info(
                            LogType.WDW,
                            "[WDWService] event received: I am Driving the wrong way & user is warned " + if (TalririxApplication.appInBackground) "in the background" else "in the foreground"
                        )

                        LBAPassedTypes.passedTypesThisTrip
                            .add(LBATargetingType.WWD_SELF.value)
                    }
                }
                // Clears priority without checking settings or the previous state; clearing the
                // field makes a repeated NoWWD a no-op for removal.
                WarningInfo.Kind.NoWWD -> {
                    updateInformationPriority(false)
                    val incident = wrongWayIncident
                    if (incident != null) {
                        BaseReportAlerts.removeReport(context, incident)
                        wrongWayIncident = null
                    }
                }
                WarningInfo.Kind.WWDInFront -> {
                    if (component.canWarnWwdInFront(context) && lastWrongWayState != info) {
                        // The incident always gets the id "wdw-sdk" and whatever location
                        // LocationCache held last.
                        val value = Incident().apply {
                            id = "wdw-sdk"
                            location = LocationCache.lastLocation
                            incidentType = IncidentType.WRONG_WAY_DRIVER
                            isRateable = true
                        }
                        updateInformationPriority(true)
                        // The check is true when currentReport is null or not a wrong-way report,
                        // so the incident is queued unless such a report is already active; it is
                        // still stored below for later removal.
                        if (currentReport?.isWrongWayDriver != true) {
                            BaseReportAlerts.queueReport(context, value)

                            // lbaTargetingType can be null, in which case nothing is added for the
                            // incident itself.
                            value.lbaTargetingType?.let { LBAPassedTypes.passedTypesThisTrip.add(it) }
                        }
                        wrongWayIncident = value

                        context.analyticsTrackEvent("wdw_alerted_wrong_way_driver")

                        preferences.info(
                            LogType.WDW,
                            "[WDWService] event received: Wdw in front"
                        )
                        LBAPassedTypes.passedTypesThisTrip
                            .add(LBATargetingType.WWD_WARNING.value)
                    }
                }
                else -> {
                }
            }
            // Recorded for every kind that reaches here, including kinds the when ignores.
            lastWrongWayState = info
        }
    }

    //</editor-fold>

    //<editor-fold desc="Has <Overridden> Methods">
    override fun onStart() {
        // With the flag off no SDK work happens, but the bus subscription below is still added.
        if (FeatureFlags.boschWdwEnabled.isEnabled(context)) {

            // The monitor is built only once; later onStart calls reuse it with the same config.
            if (!::wdwClient.isInitialized) {
                val pushConfig = PushConfig(
                    boschCredentials.url,
                    boschCredentials.variantID,
                    boschCredentials.variantSecret
                )

                if (context == null || callback == null) {
                    throw IllegalArgumentException("Context, WDWClientCallback or FleetID should not be Null")
                }

                wdwClient = GeofenceMonitor(
                    context,
                    SdkConfig(callback).apply {
                        this.pushConfig = pushConfig
                        // clone gives the SDK config its own copy of the default country array.
                        supportedCountries = Defaults.DEFAULT_COUNTRIES.clone()
                    })
            }

            val client = wdwClient

            // Start monitoring once; unmet requirements are reported to the callback instead
            synchronized(client) {
                val logger = GeofenceMonitor.LOG
                if (logger.level <= 4) {
                    logger.info(GeofenceMonitor.TAG, "Starting to monitor")
                }
                // A second start is refused with a warning; stop must run before monitoring can
                // start again.
                if (!client.started) {
                    val errors = ArrayList<ErrorCode>()
                    // Only ErrorCode results from the prerequisite check are kept; each one is
                    // passed to notifyError instead of starting.
                    errors.addAll(client.startupChecker.checkPrerequisites(client.pushSession).filterIsInstance<ErrorCode>())
                    if (!errors.isEmpty()) {
                        for (error in errors) {
                            client.notifyError(error)
                        }
                    } else {
                        // Each listener is added before its source starts, so the first location
                        // or area events already reach it.
                        client.sensorMonitor.tracker.listeners.add(client.warningListener)
                        client.sensorMonitor.startLocationUpdates()
                        client.areaMonitor.listeners.add(client.areaListener)
                        client.areaMonitor.start(null, null)
                        // Without a push session no server messages are received, but location and
                        // area monitoring still run.
                        val feed = client.pushSession
                        if (feed != null) {
                            feed.listeners.add(client.serverMessageListener)
                            if (!feed.registered) {
                                // Registration of an unregistered feed runs on its own thread so
                                // onStart does not wait for it.
                                Thread(WarningFeedTask(feed)).start()
                            }
                        }
                        // Set only on the success path, so after failed checks the next onStart
                        // runs the checks again.
                        client.started = true
                    }
                } else {
                    logger.warn(GeofenceMonitor.TAG, "WDW-SDK is already started. Please call stopMonitoring() first.")
                }
            }
        }

        //Listening to bus for alerts of reports
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe { reports ->
            currentReport = reports.firstOrNull { it.isActive }?.report
        })
    }

    /**
     * Only stops the monitor; the bus subscription is not touched here.
     */
    override fun onStop() {
        if (::wdwClient.isInitialized) {
            wdwClient.stop()
        }
    }
    //</editor-fold>

    //<editor-fold desc="Custom Methods">
    private fun updateInformationPriority(value: Boolean) {
        // Posts only on a change, e.g. calls with true, true, false post true once and then false
        // once.
        if (informationPriority != value) {
            informationPriority = value
            InformationPriotitybusKt.getBusInformationPriority().post(value)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Inner Classes">
    class WdwServiceFactory(createInstance: (Context) -> WdwService) :
        SingletonHolder<WdwService>(createInstance)
    //</editor-fold>
}
