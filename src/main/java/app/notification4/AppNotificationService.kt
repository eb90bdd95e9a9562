/*
 * Tracks the reports the driver is being alerted about and turns each change into bus events,
 * notifications, a BLE alarm and vibration. Generic reports live in an ordered set, while traffic
 * jams, average speed checks, early warnings and lane closures each have one slot. The inactive
 * and discarded sets only mark reports that stay listed until removal. Every such change is made
 * under the instance lock, and the same lock guards the snapshot posted to AppNotificationBus
 * afterwards. Notification and vibration work runs on an IO coroutine after the event, and
 * per-report notification ids let removal cancel what was shown.
 */
package app.notification4

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.os.Vibrator
import android.app.NotificationManager
import androidx.car.app.connection.CarConnection
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.car.parking.AppFlags
import app.config2.LocationCache
import app.core.coroutines.buildAlertList
import app.core.coroutines.getLocalizedContext
import app.eventbus.EventBus
import app.fuel2.GpsConnection
import app.fuel2.FuelSheetStates
import app.lazy.SingletonHolder
import app.settings2.PreferencesStore
import app.settings5.createReportBuilder
import app.settings5.createRatingIntent
import app.settings5.createSpeedTrapBuilder
import app.settings5.ACCENT_COLOR
import app.settings5.queueReportForCar
import app.settings5.nextRequestCode
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.services.car.util.CarNotificationUtil
import rge.tech.usuarios.R
import app.core.coroutines.launchInScope

/**
 * The reports the user is being alerted about, and the notifications, vibration and bus events that
 * go with them. Reports arrive through AlertManager: handleReport(report, true) when one is
 * alerted, handleReport(report, false) when it is passed or dismissed.
 */
class AppNotificationService(val context: Context) {

    /**
     * The shared instance is held by SingletonHolder, which is given ServiceFactory.CONSTRUCTOR to
     * build it from a Context.
     */
    companion object : SingletonHolder<AppNotificationService>(ServiceFactory.CONSTRUCTOR) {
        /** Vibration waveforms: wait, then on (and off, on) times in milliseconds. */
        val patternShort = longArrayOf(0, 500)
        val patternMedium = longArrayOf(0, 1500)
        val patternLong = longArrayOf(0, 5000)
        /**
         * Four 1000 ms pulses with 500 ms pauses between them: 4000 + 3 × 500 = 5500 ms in all.
         */
        val patternRepeat = longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000)

        /**
         * Report notification ids start above NOTIFICATION_BAD_GPS (25060) and count up, so report
         * ids stay apart from the bad-GPS notice.
         */
        private const val FIRST_REPORT_NOTIFICATION_ID = 30000
    }

    /** The context in the app's chosen language, for notification texts. */
    val wrappedContext: ContextWrapper
        get() = context.getLocalizedContext()

    /**
     * Resolved through the Hilt entry point on first use, so constructing the service does not
     * read the settings.
     */
    val settings: PreferencesStore by lazy {
        EntryPointAccessors.fromApplication(context, EventSource::class.java).getFlow2()
    }

    /**
     * Looked up on first use; the !! throws if the system returns no Vibrator.
     */
    val vibrator: Vibrator by lazy { ContextCompat.getSystemService(context, Vibrator::class.java)!! }

    val vibrationSettings = VibrationSettings()

    /** Pending bad-GPS notice, see BadGpsChangeListener. */
    var cancelJob: Job? = null

    /**
     * Generic reports in arrival order; buildAlertList receives a copy of this set.
     */
    private val activeReports = LinkedHashSet<BaseReport>()
    /**
     * Status marks only: a report marked inactive or discarded stays in activeReports or its slot
     * until removeReport, and alerting it again clears both marks.
     */
    private val inactiveReports = HashSet<BaseReport>()
    private val discardedReports = HashSet<BaseReport>()
    /**
     * Maps each report to its notification id, guarded by its own lock rather than the instance
     * lock.
     */
    private val notificationIds = HashMap<BaseReport, Int>()
    private var nextNotificationId = FIRST_REPORT_NOTIFICATION_ID
    /**
     * Pending lane-closed deactivation, replaced by each new lane-closed alert.
     */
    private var laneClosedJob: Job? = null

    /**
     * One report per kind: a new alert of the same kind overwrites the held one, and only
     * removeReport with an equal report clears it.
     */
    var trafficJam: TrafficJam? = null
        private set
    var avgSpeedCheck: AvgSpeedCheck? = null
        private set
    var earlyWarningReport: EarlyWarningReport? = null
        private set
    var laneClosed: CitsLaneClosed? = null
        private set

    /** The lane-closed report the map shows as an overlay, null while none is active. */
    val laneClosedFlow = MutableStateFlow<CitsLaneClosed?>(null)

    /** Every alerted report with its status, in display order. */
    val alertedReports: List<AlertedReport>
        get() = synchronized(this) {
            // Built under the lock from copies of the sets, so the list is consistent even while
            // IO coroutines change the state.
            buildAlertList(
                LinkedHashSet(activeReports),
                trafficJam,
                avgSpeedCheck,
                earlyWarningReport,
                laneClosed,
                HashSet(inactiveReports),
                discardedReports.toList(),
            )
        }

    /**
     * Listens for GPS quality changes for the whole life of the service; the cast assumes the bus
     * from getDetailsType carries GpsConnection values.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (FuelSheetStates.getDetailsType() as EventBus<GpsConnection>).subscribe(BadGpsChangeListener(this))
    }

    /**
     * alert true: the report becomes an alerted report (notification, vibration, ALERTED event).
     * alert false: the report was passed or dismissed and leaves the alerted reports (REMOVED event).
     */
    fun handleReport(report: BaseReport, alert: Boolean) {
        if (alert) {
            alertReport(report)
        } else {
            removeReport(report)
        }
    }

    /**
     * State changes under the lock first, so the ALERTED event carries a list that already holds
     * the report; notification and vibration follow asynchronously.
     */
    private fun alertReport(report: BaseReport) {
        synchronized(this) {
            when (report) {
                is TrafficJam -> {
                    // A change of jam is logged only when one was already held, a last location is
                    // known and the new jam differs; a first jam is not logged.
                    val activeJam = trafficJam
                    val location = LocationCache.lastLocation
                    if (activeJam != null && location != null && activeJam != report) {
                        TrafficJamLogger(this, report).invoke(activeJam, location)
                    }
                    trafficJam = report
                }
                is AvgSpeedCheck -> avgSpeedCheck = report
                is EarlyWarningReport -> earlyWarningReport = report
                is CitsLaneClosed -> {
                    laneClosed = report
                    laneClosedFlow.value = report
                }
                else -> activeReports.add(report)
            }
            // Re-alerting clears earlier inactive or discarded marks, so the report shows as
            // active again.
            inactiveReports.remove(report)
            discardedReports.remove(report)
        }
        // Each lane-closed alert restarts the 7.5 s timer; an older timer left running would
        // deactivate whichever lane closure is current, possibly the new one too early.
        if (report is CitsLaneClosed) {
            laneClosedJob?.cancel()
            laneClosedJob = launchInScope(Dispatchers.Main, citsLaneClosedDeactivator(this))
        }
        // Posted before the settings check, so listeners get ALERTED even when the alert setting
        // is off.
        postEvent(report, NotificationType.ALERTED)

        // Vibration sits outside the setting check: it runs whether or not the notification and
        // BLE alarm were sent, subject only to the vibration settings.
        launchInScope(Dispatchers.IO) {
            if (isAlertEnabled(report)) {
                notifyReport(report)
                BleDeviceManager.getInstance(context).playAlarm(report) {}
            }
            when (report) {
                is SpeedCam -> speedCamVibrator(this@AppNotificationService)()
                is SpeedTrap -> speedTrapVibrator(this@AppNotificationService)()
                else -> vibrateIfNeeded()
            }
        }
    }

    /**
     * Chooses the setting check by report kind and runs it in this coroutine's scope; each branch
     * as shown reads settings.warningAlertEnabled.
     */
    private suspend fun CoroutineScope.isAlertEnabled(report: BaseReport): Boolean {
        val check = when (report) {
            is SpeedTrap -> speedTrapAlertEnabled(this@AppNotificationService)
            is SpeedCam -> speedCamAlertEnabled(this@AppNotificationService)
            is AvgSpeedCheck -> avgSpeedCheckAlertEnabled(this@AppNotificationService)
            is CitsLaneClosed -> citsLaneClosedAlertEnabled(this@AppNotificationService)
            is EarlyWarningReport -> earlyWarningAlertEnabled(this@AppNotificationService)
            else -> return settings.warningAlertEnabled.get()
        }
        return check()
    }

    /**
     * A speed trap gets its own notification with rating actions (phone or car). Otherwise the car
     * gets the rating prompt while projecting, and the phone a report notification while the app is
     * in the background (in the foreground the signal on screen shows it).
     */
    private fun notifyReport(report: BaseReport) {
        val projecting = TalririxApplication.carConnectionType == CarConnection.CONNECTION_TYPE_PROJECTION
        when {
            // Tested first, so a speed trap gets its tracked notification even while projecting or
            // in the foreground.
            report is SpeedTrap -> {
                val id = notificationIdFor(report)
                showNotification(createSpeedTrapBuilder(context, report, id, true), id)
            }
            // The car prompt is posted under a fresh request code, not notificationIdFor, so
            // cancelReportNotification does not reach it.
            projecting -> AlertNotifier(this).invoke(report)
            // In the foreground without projection no notification is shown.
            TalririxApplication.appInBackground ->
                showNotification(createReportBuilder(wrappedContext, report), notificationIdFor(report))
        }
    }

    /**
     * Each slot is compared with equals; a report matching no slot falls to activeReports.remove,
     * which does nothing when it is absent, yet the REMOVED event is still posted.
     */
    private fun removeReport(report: BaseReport) {
        synchronized(this) {
            when (report) {
                trafficJam -> trafficJam = null
                avgSpeedCheck -> avgSpeedCheck = null
                earlyWarningReport -> earlyWarningReport = null
                laneClosed -> {
                    laneClosed = null
                    laneClosedFlow.value = null
                }
                else -> activeReports.remove(report)
            }
            inactiveReports.remove(report)
            discardedReports.remove(report)
        }
        // Cancels only an id that notificationIdFor recorded; otherwise nothing happens.
        cancelReportNotification(report)
        postEvent(report, NotificationType.REMOVED)
    }

    /**
     * The report changed (a new path, progress or details): the stored copy is replaced and listeners
     * get an UPDATED event. A null report only republishes the alerted reports.
     */
    fun updateReport(report: BaseReport?) {
        if (report == null) {
            AppNotificationBus.getBusAlertedReports().post(alertedReports)
            return
        }
        // Matching is by id, so a changed copy replaces the stored object; a report matching
        // nothing is neither added nor announced.
        val known = synchronized(this) {
            when {
                report is TrafficJam && trafficJam?.id == report.id -> {
                    trafficJam = report
                    true
                }
                report is AvgSpeedCheck && avgSpeedCheck?.id == report.id -> {
                    avgSpeedCheck = report
                    true
                }
                report is EarlyWarningReport && earlyWarningReport?.id == report.id -> {
                    earlyWarningReport = report
                    true
                }
                report is CitsLaneClosed && laneClosed?.id == report.id -> {
                    laneClosed = report
                    laneClosedFlow.value = report
                    true
                }
                else -> {
                    // Generic reports need a non-null id to match. Removing then adding moves the
                    // report to the end of the order: [A, B, C] updated with A' becomes [B, C,
                    // A'].
                    val old = activeReports.firstOrNull { it.id != null && it.id == report.id }
                    if (old != null) {
                        activeReports.remove(old)
                        activeReports.add(report)
                    }
                    old != null
                }
            }
        }
        if (known) {
            postEvent(report, NotificationType.UPDATED)
        }
    }

    /** The report stays listed, marked inactive (it no longer applies to the driver). */
    fun deactivateReport(report: BaseReport) {
        synchronized(this) {
            inactiveReports.add(report)
            // Only the overlay is hidden; the laneClosed slot stays set, so the report remains
            // listed as inactive.
            if (report == laneClosed) {
                laneClosedFlow.value = null
            }
        }
        // Posts the list only; no NotificationEvent is sent.
        AppNotificationBus.getBusAlertedReports().post(alertedReports)
    }

    /** The report can no longer be shown (rated, or its path is gone): it leaves the list. */
    fun discardUnavailableReport(report: BaseReport?) {
        if (report == null) return
        synchronized(this) {
            // The report stays in its slot or in activeReports; only the mark, the notification
            // and the posted list change.
            discardedReports.add(report)
        }
        cancelReportNotification(report)
        AppNotificationBus.getBusAlertedReports().post(alertedReports)
    }

    /** A spoken-only incident: the text was spoken already, the notification shows it. */
    fun handleVoiceOnlyReport(report: Incident) {
        if (TalririxApplication.appInBackground) {
            // Uses the tracked id, so a later removeReport cancels this notification.
            showNotification(createReportBuilder(wrappedContext, report), notificationIdFor(report))
        }
    }

    /** Vibrates once with the strength chosen in the settings (none when vibration is off). */
    fun vibrateIfNeeded() {
        launchInScope(Dispatchers.IO) {
            // The first true check wins: long vibration beats the observed flag, which beats
            // isVibrationEnabled; first() takes the flow's first emitted value.
            val pattern = when {
                vibrationSettings.isLongVibrationEnabled(context) -> patternLong
                vibrationSettings.observeVibrationEnabled(context).first() -> patternMedium
                vibrationSettings.isVibrationEnabled(context) -> patternShort
                else -> null
            }
            // Repeat index -1 plays the waveform once; a null pattern means no vibration.
            pattern?.let { vibrator.vibrate(android.os.VibrationEffect.createWaveform(it, -1)) }
        }
    }

    /**
     * The count in the event comes from the same snapshot that was posted, so the two always
     * agree.
     */
    private fun postEvent(report: BaseReport, type: NotificationType) {
        val reports = alertedReports
        AppNotificationBus.getBusAlertedReports().post(reports)
        AppNotificationBus.getBusNotificationEvent().post(NotificationEvent(report, type, reports.size))
    }

    /**
     * getOrPut gives a report the next id on its first notification (30000, then 30001, and so on)
     * and the same id afterwards, so re-notifying replaces the notification instead of adding one.
     */
    private fun notificationIdFor(report: BaseReport): Int = synchronized(notificationIds) {
        notificationIds.getOrPut(report) { nextNotificationId++ }
    }

    private fun cancelReportNotification(report: BaseReport) {
        // Removing the mapping means a later alert of the same report gets a new id.
        val id = synchronized(notificationIds) { notificationIds.remove(report) } ?: return
        cancelNotification(id)
    }

    /** Notifications may be posted: the user allows them (and, from Android 13, granted the permission). */
    fun canShowNotifications(): Boolean {
        // POST_NOTIFICATIONS exists only from API 33; on older versions only the app-level switch
        // counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * The default id is taken only when none is passed, and nextRequestCode advances even if the
     * notification is then not shown.
     */
    fun showNotification(builder: NotificationCompat.Builder, id: Int = nextRequestCode++) {
        if (canShowNotifications()) {
            notify(builder, id)
        }
    }

    /**
     * The lint check is suppressed because canShowNotifications, which checks the permission,
     * guards the call.
     */
    @SuppressLint("MissingPermission")
    fun notify(builder: NotificationCompat.Builder, id: Int) {
        if (canShowNotifications()) {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        }
    }

    fun notifyWithNextRequestCode(builder: NotificationCompat.Builder) {
        notify(builder, nextRequestCode++)
    }

    fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }
}

/**
 * Posts the car prompt asking the driver to confirm a report, only when AppFlags.enableAlerts is
 * set. The report is queued for the car first. Then a high-priority navigation notification is
 * built whose title depends on the report kind and whose tap opens the rating intent, and a
 * CarAppExtender adds the same intent with high importance.
 */
class AlertNotifier(private val service: AppNotificationService) : (BaseReport) -> Unit {
    override fun invoke(consumer: BaseReport) {
        if (AppFlags.enableAlerts) {
            val context = service.context
            val channelId = "Talririx-Android-Auto-Alerts"

            // Length and pause for flash effect
            val ON_TIME_MILLIS = 1500
            val OFF_TIME_MILLIS = 5000

            queueReportForCar(context, consumer, true)

            val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
                setWhen(System.currentTimeMillis())
                setLights(ACCENT_COLOR, ON_TIME_MILLIS, OFF_TIME_MILLIS)
                setAutoCancel(true)
                setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
                setCategory(NotificationCompat.CATEGORY_NAVIGATION)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setLargeIcon(CarNotificationUtil.getLargeIconForAANotification(context, consumer))
                setContentTitle(
                    when {
                        // Speed cam is checked before speed trap; any other kind gets the generic
                        // confirmation title.
                        consumer.isSpeedCam() -> context.getString(R.string.common_speedcam_still_there)
                        consumer.isSpeedTrap() -> context.getString(R.string.common_are_they_still_there)
                        else -> context.getString(R.string.common_klopt_dit)
                    }
                )
                setContentText(context.getString(R.string.verify_aa))
                setTicker(context.getString(R.string.verify_aa))
                setSmallIcon(R.drawable.app_icon)

                setContentIntent(createRatingIntent(context, consumer))
            }

            // The extender repeats the rating intent, so tapping the prompt on the car screen
            // opens the same rating.
            val carExtender = CarAppExtender.Builder()
                .also { carAppExtender ->
                    notificationBuilder.setLargeIcon(
                        CarNotificationUtil.getLargeIconForAANotification(context, consumer)
                    )

                    carAppExtender.setImportance(NotificationManager.IMPORTANCE_HIGH)
                    carAppExtender.setContentIntent(createRatingIntent(context, consumer))
                }
                .build()

            notificationBuilder.extend(carExtender)

            // Each prompt takes a fresh request code, so successive prompts do not replace one
            // another.
            service.notifyWithNextRequestCode(notificationBuilder)
        }
    }
}

/**
 * Each BAD_GPS reading restarts the 30 s notice, so it appears only when 30 s pass with no further
 * reading. Any other state cancels the pending notice and removes one already shown.
 */
class BadGpsChangeListener(private val service: AppNotificationService) : (GpsConnection) -> Unit {
    override fun invoke(consumer: GpsConnection) {
        if (consumer == GpsConnection.BAD_GPS) {
            service.cancelJob?.cancel()
            service.cancelJob = launchInScope(
                Dispatchers.Main,
                badGpsNotifier(service)
            )
        } else {
            service.cancelNotification(NOTIFICATION_BAD_GPS)
            service.cancelJob?.cancel()
        }
    }
}
