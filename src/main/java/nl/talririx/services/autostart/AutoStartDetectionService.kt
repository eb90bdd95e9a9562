/*
 * Runs a foreground service that watches for reasons to start the app on its own: a linked
 * Bluetooth audio device being connected, the FM BLE device connecting or reporting DRIVING, or
 * significant motion followed by a GPS speed of at least 10 km/h. onStartCommand reads which
 * triggers are enabled and sets up Bluetooth monitoring, event bus subscriptions and the motion
 * sensor. It also starts a main-thread poll loop whose first tick comes after a two-minute
 * cooldown. Every trigger ends in autoStartApp, which does nothing while detection is paused and
 * otherwise launches the main service and the overlay. Flags in the companion (running, paused,
 * receiver registered, opened manually) are shared by startDetecting, stopDetecting and onDestroy,
 * so repeated starts don't register twice and onDestroy can decide whether to stop the BLE device
 * service. The persistent notification shows the pause state and the FM detection state, and it is
 * rebuilt whenever either changes.
 */
package nl.talririx.services.autostart

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import app.analytics2.AnalyticsLogger
import app.audio.SoundManager
import app.config2.ReportCache
import app.core.coroutines.canStartLocationService
import app.core.coroutines.getPowerManager
import app.core.coroutines.launchInScope
import app.eventbus.SubscriptionManager
import app.log2.AppLog
import app.logging.LogTags
import app.location3.speedKmh
import app.guard.ContextGuard
import app.guard.DriveFeatures
import app.settings5.AppPreferences
import app.settings5.OverlayManager
import app.settings5.PermissionUtil
import app.settings5.PreferenceKeys
import app.settings5.UrlParser
import app.settings5.createParkingNotification
import app.settings5.nextRequestCode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.EntryPointAccessors
import di.components.DataComponentProvider
import domain.model.EventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.time.Duration.Companion.minutes
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.data.TalririxDeviceChargingState
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.launcher.presentation.LauncherActivity
import nl.talririx.managers.ble.BleDeviceManager
import nl.talririx.managers.ble.BleDeviceType
import nl.talririx.managers.bluetooth.BluetoothDevicesManager
import nl.talririx.models.enums.TalririxDeviceMotionStatus
import nl.talririx.models.enums.ble.BleDeviceEvent
import nl.talririx.models.eventbuses.busDeviceChargingState
import nl.talririx.models.eventbuses.busDeviceEvents
import nl.talririx.models.eventbuses.busDeviceMotionStatus
import nl.talririx.receivers.bluetooth.BluetoothAdapterStateReceiver
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.ble.BleDeviceService
import nl.talririx.services.parking.Parking4411Service
import resources.versionStringResource
import rge.tech.usuarios.R
import tripstats.TripStatisticsManager
import javax.inject.Inject

class AutoStartDetectionService : Hilt_AutoStartDetectionService(), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Gates movement auto-start twice: once in onStartCommand when the flags are computed, and
     * again in the location listener just before the app is started.
     */
    @Inject
    lateinit var proFeatureProvider: DriveFeatures

    /**
     * Needed, together with the dash setting, for Bluetooth auto-start to be enabled; both must
     * hold or the Bluetooth check in the poll loop is skipped.
     */
    @Inject
    lateinit var proStatusProvider: ContextGuard

    /**
     * Computed again on every onStartCommand and then read by the poll loop, the notification
     * builders and the FM handlers; they stay fixed until the next start command.
     */
    private var isBluetoothAutoStartEnabled = false
    private var isMovementAutoStartEnabled = false
    private var isFMDeviceAutoStartEnabled = false

    /**
     * Reset to false on every start command and set only after autoStartApp has really started the
     * app; onDestroy leaves the BLE device service running when this is true.
     */
    private var isAutoStarted = false
    /**
     * Set by the trigger listener, or set permanently on devices without the sensor, and read by
     * each poll tick to decide whether GPS updates run; it clears 30 seconds after a trigger.
     */
    private var isSignificantMotionDetected = false
    /**
     * Holds the 30-second re-arm job; it is cancelled before being replaced, so at most one re-arm
     * is pending at a time.
     */
    private var significantMotionDelayJob: Job? = null
    /**
     * The FM cooldown job from onStartCommand; cancelled in onDestroy so the device service is not
     * started after the service is gone.
     */
    private var delayedJob: Job? = null
    /**
     * Waits for the dash Bluetooth switch to turn off and then stops detection; cancelled in
     * onDestroy.
     */
    private var bluetoothSwitchJob: Job? = null

    /**
     * Picks the notification icon, colour and text through the when-expressions in
     * getIconForFMDeviceState, getColorForFMDeviceState and getContentForFMDeviceState, so any new
     * value must be added to all three.
     */
    enum class FMDeviceDetectionState {
        // Autoconnect to the FM device is active
        AUTOCONNECT_ACTIVE,

        // Connecting to the FM device
        CONNECTING,

        // FM device is connected
        CONNECTED,

        // FM device is connected, but we're waiting for the DRIVING motion status
        CONNECTED_WAITING,

        // FM device connection failed
        CONNECTION_FAILED,

        // State is not determined yet
        UNKNOWN,
    }

    /**
     * Change this only through setCurrentFMDeviceDetectionState, so the notification is rebuilt to
     * match the new value.
     */
    private var currentFMDeviceDetectionState: FMDeviceDetectionState = FMDeviceDetectionState.UNKNOWN

    /**
     * The last motion status the FM device reported, null until one arrives.
     */
    private var lastMotionStatus: TalririxDeviceMotionStatus? = null

    /**
     * Started only, never bound; returning null refuses binding.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * A shared receiver object, registered in onStartCommand and unregistered in onDestroy, both
     * behind the companion running flag.
     */
    private val bluetoothAdapterStateReceiver = BluetoothAdapterStateReceiver

    /**
     * Shared manager that holds the adapter, the A2DP and headset profile proxies, its own
     * receiver and the set of connected addresses. This service initializes it on start and tears
     * it down in onDestroy.
     */
    private val bluetoothDevicesManager by lazy {
        BluetoothDevicesManager.getInstance(this)
    }

    /**
     * The keys of the stored JSON map are compared against Bluetooth device addresses in the poll
     * loop. Because the value is lazy, it is read once per service instance, so later edits to the
     * pairs only take effect after the service is restarted.
     */
    private val linkedBluetoothDevices by lazy {
        val json: String = PreferenceKeys.bluetoothPairs.getStringOrDefault(this, "").orEmpty()
        val pairs = UrlParser.parseJsonMap(json)
        pairs.keys
    }

    /**
     * The BLE device service is started after the FM cooldown or on resume, and stopped on pause
     * or in onDestroy when the app was not started.
     */
    private val deviceService by lazy {
        BleDeviceService.getInstance(this)
    }

    private val fmDeviceManager by lazy {
        BleDeviceManager.getInstance(this)
    }

    private val locationManager: LocationManager by lazy {
        getSystemService(LocationManager::class.java)
    }

    /**
     * Runs the poll Runnable on the main thread; removeCallbacksAndMessages(null) in onDestroy is
     * what ends the loop.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    /**
     * Collects the three bus subscriptions so onDestroy can drop all of them with one clear call.
     */
    private val subscriptionManager = SubscriptionManager()

    /**
     * A snapshot of the paired device types taken in onStartCommand and used only to choose the
     * device name in the notification text.
     */
    private var connectedDeviceTypes: List<FMDeviceVersion> = emptyList()

    private val sensorManager: SensorManager by lazy {
        getSystemService(SensorManager::class.java)
    }

    override fun onDestroy() {
        logInfo("Stopping AutoStartDetectionService")
        // Only a running instance unregisters the receivers. Clearing the flag here also lets
        // startDetecting launch the service again later.
        if (isAutoStartDetectionServiceRunning) {
            isAutoStartDetectionServiceRunning = false
            safeUnregisterReceiver()
            bluetoothAdapterStateReceiver.unregister(this)
            AnalyticsLogger.logEvent(this, "autostart_detection_stopped", emptyMap())
        }
        // If app has been opened manually, don't stop the device service
        if (!isAutoStarted && !appIsOpenedManually) {
            // When both flags are false, detection ended without an auto start and not through
            // stopDetecting, so the device service this class started is stopped as well.
            // Otherwise it keeps running for the app.
            deviceService.stop()
        }
        // Reset in every case, so the device service leaves auto-start mode even when it keeps
        // running.
        deviceService.serviceState = BleDeviceService.ServiceState.DEFAULT
        // Stops bus callbacks from reaching this destroyed instance.
        subscriptionManager.clear()

        // End bluetooth monitoring
        if (bluetoothDevicesManager.initialized) {
            // The profile objects were obtained through serviceListener in onStartCommand and are
            // closed only when there is an adapter.
            if (bluetoothDevicesManager.bluetoothAdapter != null) {
                bluetoothDevicesManager.bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, bluetoothDevicesManager.a2dpProfile)
                bluetoothDevicesManager.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothDevicesManager.headsetProfile)
            }
            // Unregisters through the manager's own context, the one used to register. initialized
            // is cleared on both paths so the next start registers again.
            try {
                bluetoothDevicesManager.context.unregisterReceiver(bluetoothDevicesManager.receiver)
                bluetoothDevicesManager.initialized = false
            } catch (e: Exception) {
                AppLog.logException("Exception unregistering bluetooth receiver", e)
                bluetoothDevicesManager.initialized = false
            }
            // Cleared so a stale address from this run cannot satisfy the poll check in the next
            // one.
            bluetoothDevicesManager.connectedAddresses.clear()
        }

        // Stops GPS, the poll loop and the pending jobs before the motion sensor is released.
        stopListeningToLocationUpdates()
        delayHandler.removeCallbacksAndMessages(null)
        delayedJob?.cancel()
        bluetoothSwitchJob?.cancel()
        stopSelf()

        stopListeningForSignificantMotion()
        significantMotionDelayJob?.cancel()

        super.onDestroy()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Reacts only to the Bluetooth auto-start key turning off. stopDetecting also sets
        // appIsOpenedManually, so onDestroy leaves the device service running.
        if (key == AppPreferences.bluetoothAutoStart.key) {
            val isEnabled = AppPreferences.getBooleanPref(applicationContext, AppPreferences.bluetoothAutoStart)
            if (!isEnabled) {
                stopDetecting(applicationContext)
            }
        }
    }

    /**
     * Permission lint is suppressed here; the notification posts below are guarded at runtime by
     * canPostNotifications.
     */
    @SuppressLint("MissingPermission")
    override fun onStartCommand(
        myintent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Foreground services need a notification channel
        ensureNotificationChannel()

        // Start as a foreground service immediately
        try {
            // A minimal notification is used so startForeground happens before any heavier work.
            // If it throws, the service stops and returns START_NOT_STICKY so the system does not
            // recreate it.
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                getMinimalNotification(this),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            )
        } catch (e: Exception) {
            val deviceInfo = getDeviceInfo()
            AppLog.logException("[AutoStartDetectionService] startForeground failed: $e. $deviceInfo", e)
            stopSelf()
            return START_NOT_STICKY
        }

        // Without location permission the permanent notification is still posted
        // (getPermanentNotification then asks for background location), and the service stops
        // without asking to be restarted.
        if (!canStartLocationService(this, true)) {
            AppLog.logException(
                "[AutoStartDetectionService] Service not started since location permission was invalid. ${getDeviceInfo()}",
                null,
            )
            try {
                if (canPostNotifications()) {
                    NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, getPermanentNotification(this))
                }
            } catch (e: Exception) {
                val deviceInfo = getDeviceInfo()
                AppLog.logException("[AutoStartDetectionService] notify failed: $e. $deviceInfo", e)
            }
            stopSelf()
            return START_NOT_STICKY
        }

        connectedDeviceTypes = BleDeviceManager.getInstance(this).pairedTypes

        // runBlocking reads the dash setting synchronously, on the main thread, so the flag is
        // ready before the branches below use it. Bluetooth auto-start needs both that setting and
        // proStatusProvider.allows.
        isBluetoothAutoStartEnabled =
            runBlocking { EntryPointAccessors.fromApplication(applicationContext, EventSource::class.java).dashSettings().bluetoothAutoStartEnabled.get() } && proStatusProvider.allows(applicationContext)
        isMovementAutoStartEnabled = proFeatureProvider.isAvailable(applicationContext)
        // The FM trigger needs the preference and at least one stored device info; either one
        // alone leaves it off.
        isFMDeviceAutoStartEnabled = PreferenceKeys.fmOneAutoStart.getBoolean(this) && BleDeviceInformation.getDeviceInfosAsList(this).isNotEmpty()

        // Reset on every start command, including repeated ones while the service is already
        // running.
        isAutoStarted = false
        // A repeated start command recomputes the flags above but skips all registration, so
        // receivers, subscriptions and the poll loop are never set up twice.
        if (!isAutoStartDetectionServiceRunning) {
            logInfo("Starting AutoStartDetectionService")
            isAutoStartDetectionServiceRunning = true
            if (isBluetoothAutoStartEnabled) {
                // Turning the switch off stops detection, as onSharedPreferenceChanged does, for the key the switch writes
                bluetoothSwitchJob = launchInScope(Dispatchers.Main) { EntryPointAccessors.fromApplication(applicationContext, EventSource::class.java).dashSettings().bluetoothAutoStartEnabled.flow().first { !it }; stopDetecting(applicationContext) }
                // Start bluetooth monitoring
                val manager = bluetoothDevicesManager
                val profileListener = manager.serviceListener
                val managerContext = manager.context
                // The manager registers only once while it stays initialized. If registerReceiver
                // throws, initialized stays false and a later start tries again. The receiver is
                // exported so system Bluetooth broadcasts reach it.
                if (!manager.initialized) {
                    manager.bluetoothAdapter.getProfileProxy(managerContext, profileListener, BluetoothProfile.A2DP)
                    manager.bluetoothAdapter.getProfileProxy(managerContext, profileListener, BluetoothProfile.HEADSET)
                    try {
                        ContextCompat.registerReceiver(
                            managerContext,
                            manager.receiver,
                            BluetoothDevicesManager.intentFilter,
                            ContextCompat.RECEIVER_EXPORTED,
                        )
                        manager.initialized = true
                    } catch (e: Exception) {
                        AppLog.logError("Exception registering bluetooth receiver: $e")
                    }
                }
            }
            if (isFMDeviceAutoStartEnabled) {
                delayedJob =
                    launchInScope(Dispatchers.Main) {
                        // During the two-minute wait the user may pause from the notification, so
                        // isPaused is checked again before the device service starts in
                        // AUTOSTART_STATE.
                        delay(AUTOSTART_COOLDOWN) // only trigger AutoConnect after cooldown passed
                        // After cooldown, check if service was paused in the meantime
                        if (!isPaused) {
                            setCurrentFMDeviceDetectionState(FMDeviceDetectionState.AUTOCONNECT_ACTIVE)
                            deviceService.serviceState = BleDeviceService.ServiceState.AUTOSTART_STATE
                            deviceService.start()
                        }
                    }
                // Connection events, motion status and charging state all feed the same decision:
                // whether the FM device now permits starting the app.
                subscriptionManager.add(
                    busDeviceEvents.subscribe(::onFMDeviceEvent)
                )
                subscriptionManager.add(
                    busDeviceMotionStatus.subscribe(::onFMDeviceMotionStatusChanged)
                )
                subscriptionManager.add(
                    busDeviceChargingState.subscribe(::handleChargingState)
                )
            }
            if (isMovementAutoStartEnabled) {
                startListeningForSignificantMotion()
            }
            // Registers the pause/resume receiver and the adapter-state receiver, then starts the
            // poll loop, whose first tick waits for AUTOSTART_COOLDOWN.
            safeRegisterReceiver()
            bluetoothAdapterStateReceiver.register(this)
            startAutoStartDetection()
            AnalyticsLogger.logEvent(this, "autostart_detection_started", emptyMap())
        } else {
            logError("Tried starting AutoStartDetectionService, but was already running")
        }

        // Swaps in the full notification. On Android 14 and later this call is made only when an
        // intent was delivered; a START_STICKY restart delivers a null intent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || myintent != null) {
            try {
                ServiceCompat.startForeground(
                    this,
                    NOTIFICATION_ID,
                    getPermanentNotification(this),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
                )
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
                AppLog.logException("[AutoStartDetectionService] Service did not start because of an exception: $e", e)
                return START_NOT_STICKY
            }
        }

        // Posted again so the notification reflects the flags that were just set.
        try {
            if (canPostNotifications()) {
                NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, getPermanentNotification(this))
            }
        } catch (e: Exception) {
            val deviceInfo = getDeviceInfo()
            AppLog.logException("[AutoStartDetectionService] notify failed: $e. $deviceInfo", e)
        }

        // START_STICKY asks the system to recreate the service if it is killed, which is when
        // myintent arrives as null.
        return START_STICKY
    }

    /**
     * Appended to failure logs so problems can be grouped by device and OS level.
     */
    private fun getDeviceInfo(): String =
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}, OS: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"

    /**
     * triggeredBleType is passed to the main service as the closeWithDeviceType extra. The FM
     * paths pass the device type, while the Bluetooth and movement paths leave it null.
     */
    private fun autoStartApp(
        context: Context,
        triggeredBleType: BleDeviceType? = null,
    ) {
        // Logged for every detection, paused or not, with the pause flag as a parameter.
        AnalyticsLogger.logEventWithParams(this, "autostart_detection_detected", StringParam("pause", isPaused.toString()))

        if (!isPaused) {
            AnalyticsLogger.logEventWithParams(this, "setting_autostart_motion_app_started", StringParam("value", true.toString()))
            logInfo("AutoStartService autoStartApp")

            PreferenceKeys.motionAutoStartBg.getBoolean(context)

            TalririxBaseService.startWithIntent(
                this,
                { myintent: Intent ->
                    myintent.putExtra("closeWithDeviceType", triggeredBleType)
                },
                4,
            )
            OverlayManager.startOverlayIfAllowed(context)
            // When a parking session is active, a parking notification is posted alongside the
            // start and an alert sound plays.
            val activeParkingSession = Parking4411Service.getInstance(context).getActiveParkingSession()
            if (activeParkingSession != null) {
                NotificationManagerCompat.from(this).notify(
                    4411,
                    createParkingNotification(context, activeParkingSession)
                )
                SoundManager.getInstance(this).playAlert()
            }
            // Marks the start so onDestroy keeps the device service running. It does not block
            // further triggers from calling this again.
            isAutoStarted = true
        } else {
            logInfo("AutoStartService autoStartApp but is paused")
        }
    }

    // Register autoStartEventBroadcastReceiver
    // Synchronized to handle simultaneous access from receiver and service startup
    @Synchronized
    private fun safeRegisterReceiver() {
        try {
            // receiverRegistered lives in the companion, so the guard also holds across service
            // instances. The receiver is not exported because its actions come from this app's own
            // notification PendingIntents.
            if (!receiverRegistered) {
                val intentFilter =
                    IntentFilter().apply {
                        addAction(getString(R.string.intent_disable_autostart))
                        addAction(getString(R.string.intent_enable_autostart))
                    }
                ContextCompat.registerReceiver(
                    this,
                    autoStartEventBroadcastReceiver,
                    intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
                // Set only after registration succeeds; if registerReceiver throws, the flag stays
                // false and a later call retries.
                receiverRegistered = true
            }
        } catch (e: Exception) {
            logError("Failed to register autoStartEventBroadcastReceiver", e)
        }
    }

    // Unregister autoStartEventBroadcastReceiver
    // Synchronized to handle simultaneous access from receiver and service startup
    @Synchronized
    private fun safeUnregisterReceiver() {
        try {
            if (receiverRegistered) {
                // The flag is cleared only when unregistering succeeds.
                unregisterReceiver(autoStartEventBroadcastReceiver)
                receiverRegistered = false
            }
        } catch (e: Exception) {
            logError("Failed to unregister autoStartEventBroadcastReceiver", e)
        }
    }

    // Handle FM device events
    private fun onFMDeviceEvent(event: BleDeviceEvent) {
        // CONNECTED starts the app at once when the last motion status was DRIVING or the device
        // is an FM_DOT; otherwise it waits in CONNECTED_WAITING for onFMDeviceMotionStatusChanged.
        // For example, an FM_DOT connecting before any motion status starts immediately, while
        // another type with a null status waits. If isAllowedToAutoStartWithDevice is false, the
        // state is left as it was.
        when (event) {
            BleDeviceEvent.CONNECTED -> {
                if (lastMotionStatus == TalririxDeviceMotionStatus.DRIVING || fmDeviceManager.deviceType() == BleDeviceType.FM_DOT) {
                    if (isAllowedToAutoStartWithDevice()) {
                        setCurrentFMDeviceDetectionState(FMDeviceDetectionState.CONNECTED)

                        // Trip statistics record whether the start happened with an FM TWO
                        // connected.
                        val autoStartedWithTwoBatteries = fmDeviceManager.isFmTwoConnected()
                        TripStatisticsManager.onAutoStarted(this, autoStartedWithTwoBatteries)

                        autoStartApp(this, fmDeviceManager.deviceType())
                        AppLog.getBleLogger()?.info("$TAG_FM_ONE App started with FM One")
                        try {
                            FirebaseCrashlytics.getInstance().log("$TAG_FM_ONE App started with FM One")
                        } catch (e: IllegalStateException) {
                            AppLog.logWarning("Exception logging to firebase crashlytics", e)
                        }
                    }
                } else {
                    // Wait until FM ONE "driving" state is changed to true until opening the app.
                    setCurrentFMDeviceDetectionState(FMDeviceDetectionState.CONNECTED_WAITING)
                    AppLog.getBleLogger()?.info("$TAG_FM_ONE Waiting for FM ONE driving state to change to DRIVING")
                    try {
                        FirebaseCrashlytics.getInstance().log("$TAG_FM_ONE Waiting for FM ONE driving state to change to DRIVING")
                    } catch (e: IllegalStateException) {
                        AppLog.logWarning("Exception logging to firebase crashlytics", e)
                    }
                }
            }

            // A disconnect returns the notification to the auto-connect state. All other events
            // are ignored.
            BleDeviceEvent.DISCONNECTED -> {
                AppLog.getBleLogger()?.info("$TAG_FM_ONE Device disconnected during autostart")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG_FM_ONE Device disconnected during autostart")
                } catch (e: IllegalStateException) {
                    AppLog.logWarning("Exception logging to firebase crashlytics", e)
                }
                setCurrentFMDeviceDetectionState(FMDeviceDetectionState.AUTOCONNECT_ACTIVE)
            }

            else -> {}
        }
    }

    /**
     * Checks whether the app is allowed to auto start with the device.
     * Without a connected FM TWO this is always allowed; with one, only when the main device
     * is consuming power or auto start while charging is enabled.
     */
    private fun isAllowedToAutoStartWithDevice(): Boolean {
        // Example: with an FM TWO connected, a main device whose charging status is anything other
        // than CONSUMING, and the charging setting off, this returns false. If connectedDeviceInfo
        // is null, mainDeviceIsConsuming is false, so only the setting decides.
        if (!fmDeviceManager.isFmTwoConnected()) {
            return true
        }

        val deviceInfo =
            fmDeviceManager.connectedDeviceInfo
        val mainDeviceIsConsuming =
            deviceInfo?.chargingStatus == TalririxDeviceChargingState.CONSUMING

        return mainDeviceIsConsuming || isFMTWOAutoStartWhileChargingEnabled()
    }

    internal fun handleChargingState(state: TalririxDeviceChargingState) {
        // The state argument is not read. Instead, the last motion status is replayed, so a
        // charging change can let a pending DRIVING status start the app once
        // isAllowedToAutoStartWithDevice turns true. Nothing happens before the first status
        // arrives, and while that status is DRIVING every charging event starts the app again.
        lastMotionStatus?.let { onFMDeviceMotionStatusChanged(it) }
    }

    // Handle FM device motion status changes
    private fun onFMDeviceMotionStatusChanged(status: TalririxDeviceMotionStatus) {
        // Stored before the check so a later CONNECTED event or charging change can use it.
        // Statuses other than DRIVING only update this field.
        lastMotionStatus = status
        if (status == TalririxDeviceMotionStatus.DRIVING) {
            if (isAllowedToAutoStartWithDevice()) {
                setCurrentFMDeviceDetectionState(FMDeviceDetectionState.CONNECTED)
                val autoStartedWithTwoBatteries = fmDeviceManager.isFmTwoConnected()
                TripStatisticsManager.onAutoStarted(this, autoStartedWithTwoBatteries)
                autoStartApp(this, fmDeviceManager.deviceType())
                // The connect tone plays only on this path, not when the app starts directly from
                // a CONNECTED event.
                fmDeviceManager.playConnectTone()
                AppLog.getBleLogger()?.info("$TAG_FM_ONE App started with FM One after driving state changed to driving")
                try {
                    FirebaseCrashlytics.getInstance().log("$TAG_FM_ONE App started with FM One after driving state changed to driving")
                } catch (e: IllegalStateException) {
                    AppLog.logWarning("Exception logging to firebase crashlytics", e)
                }
            }
        }
    }

    /**
     * After the cooldown, periodically checks whether a linked bluetooth device is connected
     * or whether the app should be started by movement.
     */
    private fun startAutoStartDetection() {
        AppLog.getLogger()?.info("Starting timer for autostart detection")
        try {
            FirebaseCrashlytics.getInstance().log("Starting timer for autostart detection")
        } catch (e: IllegalStateException) {
            AppLog.logWarning("Exception logging to firebase crashlytics", e)
        }
        // The first tick runs after AUTOSTART_COOLDOWN and then every DETECTION_INTERVAL, at 120
        // s, 130 s, 140 s and so on after start. Each tick checks Bluetooth first and then
        // movement.
        delayHandler.postDelayed(
            object : Runnable {
                override fun run() {
                    if (isBluetoothAutoStartEnabled) {
                        logInfo("Checking if a linked bluetooth device is connected")
                        for (pairedDeviceAddress in linkedBluetoothDevices) {
                            val manager = bluetoothDevicesManager
                            // Connected when known as connected, or when a bonded device with this address plays A2DP or headset audio
                            val isConnected =
                                manager.connectedAddresses.contains(pairedDeviceAddress) ||
                                    (
                                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(manager.context, Manifest.permission.BLUETOOTH_CONNECT) ==
                                            PackageManager.PERMISSION_GRANTED) &&
                                            manager.bluetoothAdapter.bondedDevices
                                                ?.filter { it.address == pairedDeviceAddress }
                                                ?.any { device ->
                                                    manager.a2dpProfile?.isA2dpPlaying(device) == true ||
                                                        manager.headsetProfile?.isAudioConnected(device) == true
                                                } == true
                                    )
                            // While paused, a connected device is ignored and polling continues.
                            if (isConnected && !isPaused) {
                                logInfo("Bluetooth device is connected, auto starting app.")
                                autoStartApp(this@AutoStartDetectionService)
                                // Returning skips the repost, so after a Bluetooth start neither
                                // the Bluetooth check nor the movement check runs again in this
                                // instance; the FM bus handlers keep working.
                                return
                            }
                        }
                    }
                    if (isMovementAutoStartEnabled) {
                        // This is the only place movement is checked, so GPS starts or stops only
                        // on poll ticks.
                        checkIfAppShouldBeStartedByMovement()
                    }

                    delayHandler.postDelayed(this, DETECTION_INTERVAL)
                }
            },
            AUTOSTART_COOLDOWN,
        )
    }

    /**
     * Null on devices without the sensor; both the start and stop functions branch on that.
     */
    private val significantMotionSensor by lazy {
        sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION)
    }
    /**
     * Significant motion is a one-shot trigger sensor. For example, a trigger at time t sets the
     * flag, the next 10-second tick starts GPS, and the first tick after t+30 s stops GPS again,
     * unless a speed of at least 10 km/h was seen first.
     */
    private val significantMotionEventListener =
        object : TriggerEventListener() {
            override fun onTrigger(event: TriggerEvent?) {
                // Extra triggers are ignored while the 30-second window is open.
                if (isSignificantMotionDetected) {
                    return
                }
                logInfo("Significant motion detected")

                isSignificantMotionDetected = true
                stopListeningForSignificantMotion()
                /**
                 * Delays significant motion event listener for 30 seconds.
                 * After this time, the app will start listening for significant motion
                 * again.
                 */
                significantMotionDelayJob?.cancel()
                significantMotionDelayJob =
                    launchInScope(Dispatchers.Main) {
                        // After the window, the flag clears and the sensor is re-armed for the
                        // next trigger.
                        delay(SIGNIFICANT_MOTION_DETECTOR_DELAY)
                        isSignificantMotionDetected = false
                        startListeningForSignificantMotion()
                    }
            }
        }

    private fun startListeningForSignificantMotion() {
        sensorManager.also { sm ->
            if (significantMotionSensor != null) {
                // Arms the one-shot sensor. The listener must re-arm it after each trigger, which
                // the delay job does.
                sm.requestTriggerSensor(significantMotionEventListener, significantMotionSensor)
                logInfo("Start listening for significant motion")
            } else {
                /**
                 * Devices without this sensor will always check the location if they are in
                 * driving mode or not.
                 */
                isSignificantMotionDetected = true
            }
        }
    }

    /**
     * Guards against requesting GPS again, because every tick with the flag set calls
     * startListeningToLocationUpdates.
     */
    private var isListeningToLocationUpdates = false

    /**
     * Turns the motion flag into GPS on or off, once per poll tick.
     */
    private fun checkIfAppShouldBeStartedByMovement() {
        if (isSignificantMotionDetected) {
            startListeningToLocationUpdates()
        } else {
            stopListeningToLocationUpdates()
        }
    }

    @Synchronized
    private fun startListeningToLocationUpdates() {
        // Fine location is required. A missing background permission is only logged, and updates
        // are still requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            logError("Location permission is not granted!")
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            logError("Location background permission is not granted!")
        }
        if (!isListeningToLocationUpdates) {
            logInfo("Significant motion detected, listening for locations to check if app should be started")
            // Asks for GPS fixes at most every 1000 ms and every 5 m. Called from the main-thread
            // Handler, so callbacks arrive on the main looper.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                5f,
                autoStartLocationListener,
            )
            isListeningToLocationUpdates = true
        }
    }

    private fun stopListeningForSignificantMotion() {
        sensorManager.also { sm ->
            if (significantMotionSensor != null) {
                // Disarms the sensor on destroy and after a trigger.
                sm.cancelTriggerSensor(significantMotionEventListener, significantMotionSensor)
                logInfo("Stop listening for significant motion")
            } else {
                // Without a sensor, the flag that startListeningForSignificantMotion set
                // permanently is cleared here.
                isSignificantMotionDetected = false
            }
        }
    }

    @Synchronized
    private fun stopListeningToLocationUpdates() {
        // Called on destroy and on every tick without motion, whether or not updates are active.
        // The flag resets so the next start requests again.
        locationManager.removeUpdates(autoStartLocationListener)
        isListeningToLocationUpdates = false
    }

    private val autoStartEventBroadcastReceiver = AutoStartEventBroadcastReceiver()

    private val autoStartLocationListener =
        object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // Every fix is logged with its speed and accuracy.
                logInfo("AutoStart location obtained. [hasSpeed ${location.hasSpeed()}] [speed ${location.speed}] [speed km/h ${location.speedKmh()}] [accuracy ${location.accuracy}]")

                // If the current location speed is at least 10 km/h, we start the app
                val isDriving = location.speedKmh() >= SPEED_THRESHOLD_KMH
                if (isDriving) {
                    logInfo("AutoStart location was valid.")

                    // GPS stops as soon as driving is seen, even when the checks below keep the
                    // app from starting. It only restarts on a later tick that sees the motion
                    // flag.
                    stopListeningToLocationUpdates()
                    // The pro feature is checked again here, and no start happens while
                    // ReportCache reports it is running.
                    if (proFeatureProvider.isAvailable(applicationContext) &&
                        !ReportCache.isRunning
                    ) {
                        autoStartApp(applicationContext)
                    }
                } else {
                    logInfo("AutoStart location was invalid.")
                }
            }

            // Required by the interface; provider and status changes are not used.
            override fun onStatusChanged(
                provider: String?,
                status: Int,
                extras: Bundle?,
            ) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }

    @SuppressLint("MissingPermission")
    private fun updatePermanentNotification(context: Context) {
        // Without permission nothing is posted. Reusing NOTIFICATION_ID replaces the foreground
        // notification in place.
        if (!canPostNotifications()) {
            return
        }

        NotificationManagerCompat.from(context)
            .notify(NOTIFICATION_ID, getPermanentNotification(context))
    }

    /**
     * Only an icon and title, so startForeground can run before the FM state or permissions are
     * examined.
     */
    private fun getMinimalNotification(context: Context): Notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
        .setSmallIcon(R.drawable.permanent_notification_icon)
        .setContentTitle(context.getString(R.string.autostart_notification))
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()
        .apply {
            flags = flags or NotificationCompat.FLAG_ONGOING_EVENT
        }

    /**
     * The location-permission text takes priority over the FM and plain texts. Icon and colour
     * follow the FM state only when the FM trigger is on.
     */
    private fun getPermanentNotification(context: Context): Notification {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)

        builder.setSmallIcon(if (isFMDeviceAutoStartEnabled) getIconForFMDeviceState() else R.drawable.permanent_notification_icon)
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.app_icon)
        builder.setLargeIcon(bitmap)

        // If location permissions are invalid, show notification asking user to grant background location
        if (PermissionUtil.needsBackgroundLocation(context)) {
            builder.setContentTitle(getString(R.string.autostart_title_location_permission))
            builder.setContentText(getString(R.string.autostart_description_location_permission))
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.autostart_description_location_permission)))
        } else {
            if (isFMDeviceAutoStartEnabled) {
                builder.setContentTitle(getString(R.string.fm_one_autostart_title))
                builder.setContentText(getContentForFMDeviceState())
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(getContentForFMDeviceState()))
            } else {
                builder.setContentText(context.getString(R.string.autostart_notification))
            }
        }

        val color =
            if (isFMDeviceAutoStartEnabled) {
                getColorForFMDeviceState()
            } else {
                R.color.permanent_notification_color
            }
        builder.setColor(ContextCompat.getColor(context, color))
        builder.setPriority(NotificationCompat.PRIORITY_LOW)

        // Build action to resume/pause, depending on current state
        if (isPaused) {
            builder.addAction(
                R.drawable.ic_play_arrow,
                context.getString(R.string.action_resume),
                PendingIntent.getBroadcast(
                    context,
                    1002,
                    Intent(context.getString(R.string.intent_disable_autostart)),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        } else {
            builder.addAction(
                R.drawable.ic_pause,
                context.getString(R.string.action_pause),
                PendingIntent.getBroadcast(
                    context,
                    1003,
                    Intent(context.getString(R.string.intent_enable_autostart)),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }

        // Tapping the notification opens the launcher with one extra, chosen by whether background
        // location is still needed.
        val intent = Intent(context, LauncherActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (PermissionUtil.needsBackgroundLocation(context)) {
            intent.putExtra("LOCATION_PERMISSION_INVALID", true)
        } else {
            intent.putExtra("START_AUTOSTART", true)
        }

        val pendingIntent =
            PendingIntent
                .getActivity(
                    context,
                    NOTIFICATION_ID,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()
        // Adds the ongoing and auto-cancel flags to the built notification.
        notification.flags = notification.flags or NotificationCompat.FLAG_ONGOING_EVENT or NotificationCompat.FLAG_AUTO_CANCEL

        return notification
    }

    /**
     * The connecting states, including UNKNOWN, share the logo, both connected states show a check
     * icon, and a failure shows a closed icon.
     */
    private fun getIconForFMDeviceState() =
        when (currentFMDeviceDetectionState) {
            FMDeviceDetectionState.AUTOCONNECT_ACTIVE, FMDeviceDetectionState.CONNECTING, FMDeviceDetectionState.UNKNOWN -> R.drawable.ic_fm_logo_systembar
            FMDeviceDetectionState.CONNECTED_WAITING, FMDeviceDetectionState.CONNECTED -> R.drawable.ic_fm_checked
            FMDeviceDetectionState.CONNECTION_FAILED -> R.drawable.ic_fm_closed
        }

    /**
     * Uses the same grouping as the icon: inverse, normal and red colours.
     */
    private fun getColorForFMDeviceState() =
        when (currentFMDeviceDetectionState) {
            FMDeviceDetectionState.AUTOCONNECT_ACTIVE, FMDeviceDetectionState.CONNECTING, FMDeviceDetectionState.UNKNOWN -> R.color.primaryColorInverse
            FMDeviceDetectionState.CONNECTED_WAITING, FMDeviceDetectionState.CONNECTED -> R.color.permanent_notification_color
            FMDeviceDetectionState.CONNECTION_FAILED -> R.color.red
        }

    /**
     * Example: in CONNECTED_WAITING with an FM TWO connected, the text uses the fm_two string. The
     * other states name the device from the connectedDeviceTypes snapshot taken in onStartCommand.
     */
    private fun getContentForFMDeviceState(): String {
        val defaultText = versionStringResource(connectedDeviceTypes)

        return when (currentFMDeviceDetectionState) {
            FMDeviceDetectionState.CONNECTING -> getString(R.string.fm_one_autostart_connecting_new, getString(defaultText))
            FMDeviceDetectionState.CONNECTED -> {
                getString(R.string.fm_device_is_ready_for_you, getString(versionStringResource(connectedDeviceTypes)))
            }

            FMDeviceDetectionState.CONNECTION_FAILED -> getString(R.string.fm_one_autostart_connection_failed_new, getString(defaultText))
            FMDeviceDetectionState.CONNECTED_WAITING -> getString(R.string.fm_one_autostart_connected_new, getString(if (fmDeviceManager.isFmTwoConnected()) R.string.fm_two else R.string.fm_one))
            FMDeviceDetectionState.AUTOCONNECT_ACTIVE, FMDeviceDetectionState.UNKNOWN -> {
                getString(R.string.fm_device_is_ready_for_you, getString(versionStringResource(connectedDeviceTypes)))
            }
        }
    }

    // Handles the pause and resume actions of the permanent notification.
    inner class AutoStartEventBroadcastReceiver : BroadcastReceiver() {
        /**
         * isPaused lives in the companion and is read by the poll loop, the FM cooldown job and
         * autoStartApp, so it takes effect at once. On resume, the state moves to
         * AUTOCONNECT_ACTIVE only when no device is connected, so a connected state stays visible.
         * On pause, it moves to UNKNOWN under the same condition and the device service is
         * stopped.
         */
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            // Resume
            if (intent.action == getString(R.string.intent_disable_autostart)) {
                AnalyticsLogger.logEventWithParams(context, "autostart_notification_clicked", StringParam("value", "paused"))
                isPaused = false
                updatePermanentNotification(context)
                if (!fmDeviceManager.isDeviceConnected()) {
                    setCurrentFMDeviceDetectionState(FMDeviceDetectionState.AUTOCONNECT_ACTIVE)
                }

                deviceService.serviceState = BleDeviceService.ServiceState.AUTOSTART_STATE
                deviceService.start()
                logInfo("AutoStartDetectionService is no longer paused")
            }
            // Pause
            if (intent.action == getString(R.string.intent_enable_autostart)) {
                AnalyticsLogger.logEventWithParams(context, "autostart_notification_clicked", StringParam("value", "resumed"))
                isPaused = true
                if (!fmDeviceManager.isDeviceConnected()) {
                    setCurrentFMDeviceDetectionState(FMDeviceDetectionState.UNKNOWN)
                }
                updatePermanentNotification(context)
                deviceService.stop()
                logInfo("AutoStartDetectionService is now paused")
            }
        }
    }

    /**
     * Every state change rebuilds the notification, including when the value does not change.
     */
    private fun setCurrentFMDeviceDetectionState(newState: FMDeviceDetectionState) {
        currentFMDeviceDetectionState = newState
        updatePermanentNotification(this)
    }

    /**
     * Before Android 13 posting needs no runtime permission, so this is always true there.
     */
    private fun canPostNotifications(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    private fun isFMTWOAutoStartWhileChargingEnabled(): Boolean =
        PreferenceKeys.fmTwoAutoStartWhileCharging.getBoolean(this)

    /**
     * Runs before startForeground, because the foreground notification needs its channel. Creating
     * a channel with an existing id updates it rather than adding another.
     */
    private fun ensureNotificationChannel() {
        val notificationManager =
            getSystemService(NotificationManager::class.java)

        val channel =
            NotificationChannel(
                NOTIFICATION_CHANNEL,
                getString(R.string.autostart_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            )
        channel.description = getString(R.string.autostart_notification_channel_description)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * These fields are static, so they outlive any single instance and are shared with
     * startDetecting and stopDetecting.
     */
    companion object {
        private const val NOTIFICATION_CHANNEL = "Talririx-Autostart"
        /**
         * 120000 ms, used both for the FM start delay and for the first poll tick.
         */
        private val AUTOSTART_COOLDOWN = 2.minutes.inWholeMilliseconds
        private const val NOTIFICATION_ID = 1337
        /**
         * 30000 ms between a motion trigger and re-arming the sensor.
         */
        private const val SIGNIFICANT_MOTION_DETECTOR_DELAY = 30000L
        /**
         * Compared with location.speedKmh(); speeds at or above this value count as driving.
         */
        private const val SPEED_THRESHOLD_KMH = 10

        // Set when detection is stopped on purpose, so the device service is not stopped in onDestroy
        private var appIsOpenedManually = false

        private const val TAG_FM_ONE = "[FM DEVICE] [AUTOSTART]"

        /**
         * 10 seconds
         */
        private const val DETECTION_INTERVAL = (1000 * 10).toLong()

        /**
         * Set in onStartCommand and cleared in onDestroy; startDetecting returns early while it is
         * set.
         */
        private var isAutoStartDetectionServiceRunning = false

        /**
         * Never reset on start, so a new service instance begins paused if an earlier one was
         * paused.
         */
        private var isPaused = false
        private var receiverRegistered = false

        /**
         * Writes to three sinks. A failing Crashlytics call is reduced to a warning so logging
         * cannot crash the service.
         */
        private fun logInfo(message: String) {
            LogTags.autostartLog.info("[AutoStartDetectionService] $message")
            AppLog.getLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logWarning("Exception logging to firebase crashlytics", e)
            }
        }

        private fun logError(
            message: String,
            e: Throwable? = null,
        ) {
            LogTags.autostartLog.error("[AutoStartDetectionService] $message")
            AppLog.logException("[AutoStartDetectionService] $message", e)
        }

        /**
         * Blocks the caller to read the settings. Dash mode with auto-start disabled returns false
         * first; otherwise the result is the FM condition, or a non-rejected pro status with
         * motion or Bluetooth auto-start on. Example: outside dash mode, FM on but no stored
         * devices, motion on and pro rejected gives false.
         */
        fun isAutoStartServiceNeeded(context: Context): Boolean =
            runBlocking {
                val dashSettings = EntryPointAccessors.fromApplication(context, EventSource::class.java).dashSettings()
                val proStatusProvider = EntryPointAccessors.fromApplication(context, DataComponentProvider::class.java).proStatusProvider()
                val inDashMode = dashSettings.userHasDash.get()
                if (inDashMode && dashSettings.dashModeAutostartDisabled.get()) {
                    return@runBlocking false
                }

                return@runBlocking (
                    PreferenceKeys.fmOneAutoStart.getBoolean(context) &&
                        BleDeviceInformation.getDeviceInfosAsList(context).any()
                ) ||
                    (
                        !proStatusProvider.rejects(context) &&
                            (
                                PreferenceKeys.motionAutoStart.getBoolean(context) ||
                                    dashSettings.bluetoothAutoStartEnabled.get()
                            )
                    )
            }

        fun startDetecting(context: Context) {
            // The log line itself calls isAutoStartServiceNeeded, so the settings are read twice.
            logInfo("startDetecting() called. isNeeded: ${isAutoStartServiceNeeded(context)}. isRunning: $isAutoStartDetectionServiceRunning")
            // Cleared on every call, so a later onDestroy that is not caused by stopDetecting
            // stops the device service again.
            appIsOpenedManually = false
            if (isAutoStartDetectionServiceRunning) {
                return
            } else if (!isAutoStartServiceNeeded(context)) {
                return
            }

            // Show battery optimization notification if needed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !context.getPowerManager().isIgnoringBatteryOptimizations(context.packageName) &&
                PreferenceKeys.showBatteryOptimizationDialog.getBoolean(context) &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val notificationManager = NotificationManagerCompat.from(context)
                val message = context.getString(R.string.disable_battery_optimization_notification_content)
                val notificationId = 78213

                val builder =
                    NotificationCompat
                        .Builder(context, "FMCore-Base")
                        .setSmallIcon(R.drawable.ic_fm_notified)
                        .setContentTitle(context.getString(R.string.disable_battery_optimization_notification_title))
                        .setContentText(message)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(context, R.color.permanent_notification_color))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))

                val notificationIntent = Intent(context, LauncherActivity::class.java)

                // nextRequestCode is incremented for each notification, so every PendingIntent
                // gets its own request code.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        nextRequestCode++,
                        notificationIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    ),
                )

                val notification = builder.build()
                notificationManager.notify(notificationId, notification)
            }

            // The same location check onStartCommand makes; failing it here avoids starting a
            // foreground service that would stop at once.
            if (!canStartLocationService(context, true)) {
                return
            }
            val intent = Intent(context, AutoStartDetectionService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later, starting a foreground service from the background can
                // throw. The failure is logged and recorded instead of crashing the caller.
                try {
                    context.startForegroundService(intent)
                } catch (e: Exception) {
                    AppLog.logException("[Service] Foreground service not started because it wasn't allowed: $e", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                context.startForegroundService(intent)
            }
            logInfo("detection service launched")
        }

        /**
         * The flag is set after stopService, and onDestroy runs after this returns, so it sees
         * true and leaves the device service running.
         */
        fun stopDetecting(context: Context) {
            logInfo("stopDetecting() called")
            val intent = Intent(context, AutoStartDetectionService::class.java)
            context.stopService(intent)
            appIsOpenedManually = true
        }
    }
}
