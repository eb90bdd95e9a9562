/*
 * Keeps a paired BLE device scanned for and connected while the service runs, and turns device
 * button presses into ratings of the most recently alerted report. onStart subscribes to the
 * device, button, notification, background and adapter-state buses, starts a scan, and launches a
 * validation loop that rescans whenever nothing is connected or scanning; onStop undoes each of
 * these. serviceState switches between a default mode and an autostart mode, whose scans stay low
 * powered until the significant-motion sensor fires and then run high powered for five minutes. A
 * watchdog disconnects the device 10 seconds after the latest CONNECTED_WOOF event unless another
 * one arrives first.
 */
package nl.talririx.services.ble

import android.app.PendingIntent
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.task.BaseBackgroundService
import app.config2.LocationCache
import app.config2.ReportCache
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.log2.AppLog
import nl.talririx.TalririxApplication
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.TalririxDeviceButtonEvent
import nl.talririx.features.bledevices.models.enums.AlarmSounds
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import nl.talririx.fmcore.models.eventbuses.InBackgroundBus
import nl.talririx.fmcore.models.eventbuses.NotificationEvent
import nl.talririx.fmcore.models.eventbuses.NotificationType
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.toRatingType
import nl.talririx.models.enums.BluetoothAdapterStatus
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.enums.ble.BleScanType
import nl.talririx.models.eventbuses.busBluetoothAdapterStatus
import nl.talririx.models.eventbuses.busDeviceButton
import nl.talririx.models.eventbuses.busDeviceEvents
import app.report.RateReportManager
import resources.versionStringResource
import rge.tech.usuarios.R
import app.settings5.PermissionUtil
import app.settings5.PreferenceKeys
import app.settings5.nextRequestCode
import app.lazy.SingletonHolder
import app.core.coroutines.ReportUtils
import app.core.coroutines.getSensorManager
import app.core.coroutines.launchInScope
import java.util.Locale

/**
 * ## BleDeviceService
 *
 * This class handles all functionality regarding Talririx Device related
 * logic in the app.
 */
class BleDeviceService private constructor(val context: Context) :
    BaseBackgroundService() {

    /**
     * The companion is handed the private constructor, so instances can only be created through
     * it; it also holds the flags and timing constants shared by every use of the service.
     */
    companion object :
        SingletonHolder<BleDeviceService>(::BleDeviceService) {

        /**
         * Read and cleared wherever the adapter is found off, in onStart and on the OFF adapter
         * event; when true and Bluetooth permissions are granted, the adapter is enabled again
         * exactly once. Both accessors lock the companion, and the setter logs only on a real
         * change, so repeated writes of the same value stay silent.
         */
        var shouldRestartBluetooth = false
            @Synchronized get
            @Synchronized set(value) {
                if (field != value) {
                    field = value
                    AppLog.log("$LOG_TAG shouldRestartBluetooth = $field")
                }
            }

        private const val LOG_TAG = "[FM DEVICE]"

        // / Flag to pause the validation interval for the state.
        var pauseAutostartValidation = false
        /**
         * Period of the validation loop; its first check runs after a tenth of this, so with
         * 10,000 ms the checks fall at 1 s, 11 s, 21 s and so on.
         */
        private const val AUTO_CONNECT_VALIDATION_DELAY = 10_000L
        /**
         * 300,000 ms, so one motion trigger keeps the high-powered scan in autostart state for
         * five minutes.
         */
        private const val SIGNIFICANT_MOTION_DETECTOR_DELAY = 300_000L
        /**
         * Wait after each foreground/background change before rescanning; a new change restarts
         * the full 30 s wait.
         */
        private const val SCAN_AFTER_STATE_CHANGE_DELAY = 30_000L
        /**
         * Delay between onStart and the check that may post the missing-permission notification.
         */
        private const val PERMISSION_CHECK_DELAY = 5_000L // 5 sec
        /**
         * A fixed id, so posting the notification again replaces the earlier one instead of adding
         * a second.
         */
        private const val PERMISSION_NOTIFICATION_ID = 89321
        /**
         * Time without a CONNECTED_WOOF event after which the current device is disconnected.
         */
        private const val WATCHDOG_DELAY = 10_000L
    }

    // / The state of the service. The autostart state scans in the background and listens for significant motion
    enum class ServiceState {
        // / Default state
        DEFAULT,
        // / Background state which listens for significant motion to reconnect
        AUTOSTART_STATE,
    }

    override val name: String = BleDeviceService::class.java.name

    /**
     * Does the actual scanning, connecting, disconnecting and sound playing; this service only
     * decides when and with which scan type.
     */
    private val fmDeviceManager = BleDeviceManager.getInstance(context)
    private var scanDelayJob: Job? = null
    /**
     * True during the five minutes after an accepted motion trigger; it selects the high-powered
     * scan in autostart state and makes onTrigger ignore further triggers in that window.
     */
    private var significantMotionDetected: Boolean = false

    /**
     * Set by an ALERTED notification; cleared by a matching REMOVED notification, after a rating
     * attempt on a rateable report, and in onStop.
     */
    private var lastAlertedReport: BaseReport? = null
    private var watchDogJob: Job? = null

    // / The state of the service. The autostart state scans in the background and listens for significant motion
    var serviceState: ServiceState = ServiceState.DEFAULT
        set(value) {
            // Assigning the current value is a no-op, so it neither rescans nor re-arms the
            // sensor.
            if (field != value) {
                field = value
                // Both pause flags follow the state: true only in AUTOSTART_STATE, false again as
                // soon as the state returns to DEFAULT.
                BleDeviceManager.pauseConnectTones =
                    field == ServiceState.AUTOSTART_STATE
                fmDeviceManager.pauseDeviceUpdates =
                    field == ServiceState.AUTOSTART_STATE
                // The sensor is always cancelled first, so leaving autostart leaves no armed
                // listener and entering it arms exactly one.
                stopListeningForSignificantMotion()
                // Only a started service rescans with the new state's scan type; before start,
                // onStart reads serviceState itself and does the same.
                if(isStarted) {
                    startScanningAndConnectingPairedDevice()
                    if(value == ServiceState.AUTOSTART_STATE)
                        startListeningForSignificantMotion()
                }
                AppLog.talririxDeviceLogger?.info(
                    "$LOG_TAG DeviceService state changed to $serviceState",
                )
                // The catch keeps a Crashlytics failure from stopping the state change; only the
                // error is logged.
                try {
                    FirebaseCrashlytics.getInstance().log("$LOG_TAG DeviceService state changed to $serviceState")
                } catch (illegalStateException: IllegalStateException) {
                    AppLog.logErrorThrowable(
                        "Exception logging to firebase crashlytics", illegalStateException
                    )
                }

            }
        }

    /// The job used for delaying the bluetooth permission check
    private var delayJob: Job? = null
    /**
     * Five-minute timer that follows a motion trigger; each accepted trigger cancels and replaces
     * it, and onStop cancels it.
     */
    private var significantMotionDelayJob: Job? = null
    /// The job used to validate the scanning state
    private var autoConnectValidationJob: Job? = null

    /**
     * Cancels any earlier loop first, so the calls from onStart and from the ON adapter event
     * never leave two loops running. The loop checks isStarted before every round and ends once it
     * is false.
     */
    private fun startAutoConnectValidationTimer() {
        stopAutoConnectValidationTimer()
        autoConnectValidationJob = launchInScope(Dispatchers.Default) {
            delay(AUTO_CONNECT_VALIDATION_DELAY / 10)
            while (isStarted) {
                if (!pauseAutostartValidation) {
                    // A scan is started only when the device is neither connected nor already
                    // scanning, so a running scan is not interrupted.
                    if (!fmDeviceManager.isDeviceConnected() && !fmDeviceManager.isScanningForDevices()) {
                        startScanningAndConnectingPairedDevice()
                    }
                }
                delay(AUTO_CONNECT_VALIDATION_DELAY)
            }
        }
    }

    private fun stopAutoConnectValidationTimer() {
        autoConnectValidationJob?.cancel()
        autoConnectValidationJob = null
    }

    /**
     * Scan type choice: DEFAULT with ReportCache enabled gives CONNECT_BACKGROUND_HIGH_POWERED and
     * without it CONNECT_FOREGROUND; AUTOSTART_STATE gives CONNECT_BACKGROUND_HIGH_POWERED while
     * significantMotionDetected is true and CONNECT_BACKGROUND otherwise.
     */
    internal fun startScanningAndConnectingPairedDevice() {
        val scanType = when (serviceState) {
            ServiceState.DEFAULT -> {
                if (ReportCache.isEnabled) {
                    BleScanType.CONNECT_BACKGROUND_HIGH_POWERED
                } else {
                    BleScanType.CONNECT_FOREGROUND
                }
            }
            ServiceState.AUTOSTART_STATE -> {
                if (significantMotionDetected) {
                    BleScanType.CONNECT_BACKGROUND_HIGH_POWERED
                } else {
                    BleScanType.CONNECT_BACKGROUND
                }
            }
        }

        fmDeviceManager.scanAndConnectPairedDevice(scanType)
    }

    private val sensorManager by lazy {
        context.getSensorManager()
    }

    /**
     * getDefaultSensor returns null on hardware without a significant-motion sensor; the start and
     * stop methods then do nothing, and autostart scans stay at CONNECT_BACKGROUND.
     */
    private val significantMotionSensor by lazy {

        val sensorType = Sensor.TYPE_SIGNIFICANT_MOTION
        sensorManager.getDefaultSensor(sensorType)
    }

    /**
     * On a trigger, raises the scan power at once and schedules its return to normal five minutes
     * later.
     */
    private val significantMotionEventListener = object : TriggerEventListener() {
        override fun onTrigger(event: TriggerEvent?) {
            // Triggers that arrive inside the five-minute window are dropped, so the timer is not
            // extended.
            if(significantMotionDetected)
                return

            AppLog.talririxDeviceLogger?.info(
                "$LOG_TAG Significant motion detected",
            )
            try {
                FirebaseCrashlytics.getInstance().log("$LOG_TAG Significant motion detected")
            } catch (illegalStateException: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    illegalStateException
                )
            }
            // / Set flag to true
            significantMotionDetected = true
            // / After detecting motion we start scanning and connecting to a device
            startScanningAndConnectingPairedDevice()
            // Replaces any pending timer, so only the latest accepted trigger decides when the
            // window ends.
            significantMotionDelayJob?.cancel()
            significantMotionDelayJob = launchInScope(Dispatchers.Main) {
                // After the window the flag is cleared and the scan rerun, which in autostart
                // drops back to CONNECT_BACKGROUND; if the state has changed to DEFAULT meanwhile,
                // the default rule applies.
                delay(SIGNIFICANT_MOTION_DETECTOR_DELAY)
                significantMotionDetected = false
                startScanningAndConnectingPairedDevice()
                // A significant-motion trigger sensor fires once and is then disabled by the
                // platform, so it must be re-armed after each trigger while in AUTOSTART_STATE.
                if (serviceState == ServiceState.AUTOSTART_STATE) {
                    startListeningForSignificantMotion()
                }
            }
        }
    }

    /**
     * Disarms the one-shot trigger; the setter of serviceState and onStop rely on this before
     * arming again or shutting down.
     */
    private fun stopListeningForSignificantMotion() {
        val sensor = significantMotionSensor
        if (sensor != null) {
            sensorManager.cancelTriggerSensor(significantMotionEventListener, sensor)
            AppLog.talririxDeviceLogger?.info(
                "$LOG_TAG Stop listening for significant motion",
            )
            try {
                FirebaseCrashlytics.getInstance().log("$LOG_TAG Stop listening for significant motion")
            } catch (illegalStateException: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    illegalStateException
                )
            }
        }
    }

    /**
     * Arms the trigger for a single firing; callers re-arm it after each trigger and on entering
     * AUTOSTART_STATE.
     */
    internal fun startListeningForSignificantMotion() {
        val sensor = significantMotionSensor
        if (sensor != null) {
            sensorManager.requestTriggerSensor(significantMotionEventListener, sensor)
            AppLog.talririxDeviceLogger?.info(
                "$LOG_TAG Start listening for significant motion",
            )
            try {
                FirebaseCrashlytics.getInstance().log("$LOG_TAG Start listening for significant motion")
            } catch (illegalStateException: IllegalStateException) {
                AppLog.logErrorThrowable(
                    "Exception logging to firebase crashlytics",
                    illegalStateException
                )
            }
        }
    }

    /**
     * ### BluetoothAdapter state changes
     * Listens to the bluetooth adapter state changes so we can update
     * the scanning and the connected device.
     */
    internal fun onBluetoothAdapterStateEvent(bluetoothAdapterStatusResults: BluetoothAdapterStatus) {
        when (bluetoothAdapterStatusResults) {

            // No action; scanning waits for the ON event.
            BluetoothAdapterStatus.TURNING_ON -> {
            }

            // ON restarts the validation loop that the OFF event stopped, and scans at once
            // instead of waiting for the loop's first check.
            BluetoothAdapterStatus.ON -> {
                startScanningAndConnectingPairedDevice()
                startAutoConnectValidationTimer()
            }
            BluetoothAdapterStatus.TURNING_OFF -> {
                // The device is disconnected while the adapter is still shutting down, before it
                // reaches OFF.
                fmDeviceManager.disconnectCurrentDevice()
            }
            BluetoothAdapterStatus.OFF -> {
                // The flag is cleared before enabling, so one request turns the adapter back on
                // only once, even if it goes off again later.
                if (shouldRestartBluetooth) {
                    shouldRestartBluetooth = false
                    if (PermissionUtil.hasBluetoothPermissions(context)) {
                        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
                            ?.adapter
                            ?.enable()
                    }
                }

                // The loop is stopped while the adapter is off; the ON event starts it again.
                stopAutoConnectValidationTimer()
            }
        }
    }

    /**
     * Acts only while the app is in the background and only for a pushed button with no FmTwo
     * device connected. A rateable, non-hidden lastAlertedReport is rated by the button colour, a
     * sound plays if no FM Dot is connected, and the report is cleared; otherwise only the reason
     * is logged.
     */
    internal fun onButtonEvent(buttonEvent: TalririxDeviceButtonEvent) {
       if (TalririxApplication.appInBackground) {
           if (buttonEvent.isPushed() && !fmDeviceManager.isFmTwoConnected()) {
               lastAlertedReport?.let { report ->

                   // / In case there was a last alerted report we check if this report is rateable
                   if (report.isReportRateable() && !ReportUtils.isReportHidden(context, report)) {
                       // / If the report is rateable we should rate that report
                       LocationCache.lastLocation?.run {
                           // The rating runs only when a last location is known; the sound, the
                           // log and the clearing below still follow when it is missing.
                           RateReportManager.getInstance(context).rateReport(
                               report = report,
                               rating = buttonEvent.isBlueButton(),
                               ratingType = buttonEvent.deviceType.toRatingType(),
                               userLocation = this,
                               isAutomatic = false,
                               gpsPath = null
                           )
                       }

                       // / Play a sound if no FM Dot is connected
                       if (!fmDeviceManager.isFmDotConnected()) {
                           // The completion callback is left empty; nothing waits for the sound to
                           // finish.
                           fmDeviceManager.playSound(
                               alarmSound = AlarmSounds.CLUSTER_H,
                           ) {}
                       }

                       // / Log that the report was rated
                       val reportType =
                           report.reportType.toString().lowercase(Locale.ROOT)
                       val log =
                           "$LOG_TAG Report rated: [$reportType with id: ${report.id}]"
                       AppLog.defaultLogger?.info(log)
                       try {
                           FirebaseCrashlytics.getInstance().log(log)
                       } catch (illegalStateException: IllegalStateException) {
                           AppLog.logErrorThrowable(
                               "Exception logging to firebase crashlytics",
                               illegalStateException
                           )
                       }
                       // Clearing makes a second press log that no alerted report is left instead
                       // of rating the same report again.
                       lastAlertedReport = null
                   } else {
                       // / If the last alerted report is not rateable then we should log that
                       val log =
                           "$LOG_TAG No reports rated, because the report either wasn't rateable (${report.isReportRateable()}) or already recently rated (${
                               ReportUtils.isReportHidden(context, report)
                           })."
                       AppLog.defaultLogger?.info(log)
                       try {
                           FirebaseCrashlytics.getInstance().log(log)
                       } catch (illegalStateException: IllegalStateException) {
                           AppLog.logErrorThrowable(
                               "Exception logging to firebase crashlytics",
                               illegalStateException
                           )
                       }
                   }
               } ?: run {
                   // / In case there was no last alerted report we should log that
                   val log =
                       "$LOG_TAG There were no alerted reports to rate."
                   AppLog.defaultLogger?.info(log)
                   try {
                       FirebaseCrashlytics.getInstance().log(log)
                   } catch (illegalStateException: IllegalStateException) {
                       AppLog.logErrorThrowable(
                           "Exception logging to firebase crashlytics",
                           illegalStateException
                       )
                   }
               }

           }

       }
    }

    /**
     * Each CONNECTED_WOOF restarts the watchdog; any other device event leaves it unchanged.
     */
    internal fun onDeviceEvent(deviceEvent: BleDeviceEvent) {
        if (deviceEvent == BleDeviceEvent.CONNECTED_WOOF) {
            // / If a woof event is handled, we should reset the watchdog
            resetWatchdogTimer()
        }
    }

    /**
     * Woofs at 0 s and 8 s with none after them lead to a disconnect at 18 s. No timer runs until
     * the first woof arrives.
     */
    private fun resetWatchdogTimer() {
        watchDogJob?.cancel()
        watchDogJob = launchInScope(Dispatchers.Main) {
            delay(WATCHDOG_DELAY)
            fmDeviceManager.disconnectCurrentDevice()
        }
    }

    /**
     * A null event falls to the else branch and changes nothing.
     */
    internal fun onNotificationEvent(notificationEvent: NotificationEvent?) {
        when (notificationEvent?.notificationType) {
            NotificationType.ALERTED -> {
                // / In case a report is alerted we should save it for a possible future rate
                lastAlertedReport = notificationEvent?.report
            }
            // The stored report is cleared only when the removed report equals it, so removing
            // some other notification keeps it available for rating.
            NotificationType.REMOVED -> {
                // / In case a report is removed from the notifications we should clear the last alerted report
                if (lastAlertedReport == notificationEvent?.report) {
                    lastAlertedReport = null
                }
            }
            else -> {}
        }

    }

    /**
     * updatedDevicesThisSession is cleared on every call, even when the isStarted guard below
     * returns early.
     */
    override fun onStart() {
        fmDeviceManager.updatedDevicesThisSession.clear()
        // / If the service is already started, then don't start again
        if (isStarted) {
            return
        }

        addSubscription(
            busDeviceEvents.subscribe {
                onDeviceEvent(it)
            }
        )

        addSubscription(
            busDeviceButton.subscribe {
                onButtonEvent(it)
            }
        )

        addSubscription(
            AppNotificationBus.getBusNotificationEvent().subscribe {
                onNotificationEvent(it)
            }
        )

        // / The first background state event is skipped
        var isFirstBackgroundEvent = true
        // The first value this subscription receives is ignored; each later change restarts the 30
        // s timer. Only DEFAULT state rescans from it, while autostart relies on the motion sensor
        // and the validation loop.
        addSubscription(InBackgroundBus.busInBackgroundChanged().subscribe {
            if (isFirstBackgroundEvent) {
                isFirstBackgroundEvent = false
                return@subscribe
            }
            scanDelayJob?.cancel()
            scanDelayJob = launchInScope(Dispatchers.Main) {
                delay(SCAN_AFTER_STATE_CHANGE_DELAY)
                if (serviceState == ServiceState.DEFAULT) {
                    startScanningAndConnectingPairedDevice()
                }
            }
        })

        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)
            ?.adapter
            ?.let { adapter ->
                if (!adapter.isEnabled) {
                    // Same one-time restart as the OFF event, for an adapter that is already off
                    // when the service starts.
                    if (shouldRestartBluetooth) {
                        shouldRestartBluetooth = false
                        if (PermissionUtil.hasBluetoothPermissions(context)) {
                            adapter.enable()
                        }
                    }
                }
            }

        // / Listen to changes in the bluetooth adapter state for starting scans
        addSubscription(busBluetoothAdapterStatus.subscribe{ onBluetoothAdapterStateEvent(it) })

        // / Start scanning on start
        startScanningAndConnectingPairedDevice()

        // / Push the validation job
        startAutoConnectValidationTimer()

        // / When starting the service in autostart state we should start listening for significant motion
        if (serviceState == ServiceState.AUTOSTART_STATE) {
            startListeningForSignificantMotion()
        }

        // / Show a notification about missing bluetooth permissions if necessary
        delayJob?.cancel()
        // After the delay, a notification is posted only if the preference allows it, Bluetooth
        // permissions are missing, at least one device info is stored and ReportCache is enabled.
        delayJob = launchInScope(Dispatchers.Main) {
            // / Give the bluetooth permission check a small delay
            delay(PERMISSION_CHECK_DELAY)
            // / Check if the permission notification is enabled
            if (PreferenceKeys.showBtPermissions.get(context)) {
                // / Check if the bluetooth permissions are granted, else show a notification about it
                if (!PermissionUtil.hasBluetoothPermissions(context)
                    && BleDeviceInformation.getDeviceInfosAsList(context)
                        .isNotEmpty()
                    && ReportCache.isEnabled
                ) {
                    with(NotificationManagerCompat.from(context)) {

                        // / Create the body string
                        val appVersions = BleDeviceInformation.getDeviceInfosAsList(context)
                            .map {
                                it.version
                            }
                        // The body names the firmware versions of the stored devices, with
                        // duplicates removed before the string resource is chosen.
                        val body = context.getString(
                            R.string.fm_device_permission_notification_content,
                            context.getString(
                                versionStringResource(appVersions.distinct())
                            )
                        )

                        // Posted on the channel with id "FMCore-Base"; auto-cancel removes it once
                        // tapped.
                        val builder = NotificationCompat.Builder(context, "FMCore-Base")
                        builder.setSmallIcon(R.drawable.ic_fm_notified)
                        builder.setContentTitle(context.getString(R.string.fm_device_permission_notification_title))
                        builder.setContentText(body)
                        builder.setWhen(System.currentTimeMillis())
                        builder.setAutoCancel(true)
                        builder.setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
                        builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))

                        val buttonIntent = Intent(context, LauncherActivity::class.java)
                        // nextRequestCode++ gives each PendingIntent its own request code; tapping
                        // opens LauncherActivity.
                        val buttonPendingIntent = PendingIntent.getActivity(
                            context,
                            nextRequestCode++,
                            buttonIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        builder.setContentIntent(buttonPendingIntent)

                        // / Push the notification
                        notify(PERMISSION_NOTIFICATION_ID, builder.build())
                    }
                }
            }
        }

        AppLog.talririxDeviceLogger?.info(
            "$LOG_TAG BleDeviceService started",
        )
        try {
            FirebaseCrashlytics.getInstance().log("$LOG_TAG BleDeviceService started")
        } catch (illegalStateException: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                illegalStateException
            )
        }
    }

    /**
     * Undoes what onStart set up and resets the per-run flags, so the next onStart begins without
     * a stale report or motion window. serviceState is kept, so a service stopped in autostart
     * restarts in autostart.
     */
    override fun onStop() {
        AppLog.talririxDeviceLogger?.info(
            "$LOG_TAG stopping scan from BleDeviceService onStop",
        )
        // / Log in firebase crashlytics if possible
        try {
            FirebaseCrashlytics.getInstance().log("$LOG_TAG stopping scan from BleDeviceService onStop")
        } catch (illegalStateException: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                illegalStateException
            )
        }

        // / Stop scanning for devices and disconnect the current device
        fmDeviceManager.stopScanning()
        fmDeviceManager.disconnectCurrentDevice()

        // Drops the bus subscriptions added in onStart, so no event handler of this service runs
        // after stop.
        unsubscribeToAll()
        stopAutoConnectValidationTimer()
        stopListeningForSignificantMotion()

        lastAlertedReport = null

        significantMotionDetected = false

        // Cancelling delayJob stops a pending permission notification from appearing after stop,
        // and cancelling watchDogJob stops a late disconnect.
        delayJob?.cancel()
        scanDelayJob?.cancel()
        significantMotionDelayJob?.cancel()
        watchDogJob?.cancel()

        AppLog.talririxDeviceLogger?.info(
            "$LOG_TAG BleDeviceService stopped",
        )
        try {
            FirebaseCrashlytics.getInstance().log("$LOG_TAG BleDeviceService stopped")
        } catch (illegalStateException: IllegalStateException) {
            AppLog.logErrorThrowable(
                "Exception logging to firebase crashlytics",
                illegalStateException
            )
        }
    }
}
