/*
 * Starts and stops trip recording from Bluetooth broadcasts. An ACL connect or disconnect counts
 * only when the device address is a key in the stored bluetoothPairs JSON map. The auto-start and
 * auto-stop preferences are then read synchronously, and the code either starts
 * TalririxBaseService or calls closeApp. An adapter switching off also calls closeApp, but only
 * when the application's isBluetoothAutoStarted flag shows the session was started by Bluetooth.
 * Headset audio and connection broadcasts skip all of this and are only logged.
 */
package nl.talririx.receivers.bluetooth

import app.analytics2.AnalyticsLogger
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import app.notification.TripNotificationManager
import app.config2.LocationCache
import app.config2.ReportCache
import kotlin.coroutines.EmptyCoroutineContext
import app.preferences.ext.dataStore
import entrypoints.AutoStartEntryPoint
import app.log2.AppLog
import app.logging.LogTags
import nl.talririx.TalririxApplication
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.models.enums.AutoCloseSource
import nl.talririx.services.base.TalririxBaseService
import nl.talririx.services.parking.Parking4411Service
import rge.tech.usuarios.R
import dalleza.DalleZaService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings2.PreferencesStore
import app.settings5.createParkingNotification
import app.settings5.AppPreferences
import app.settings5.UrlParser
import app.settings5.OverlayManager
import app.settings5.PreferenceKeys
import dagger.hilt.android.EntryPointAccessors

open class BluetoothReceiver : BroadcastReceiver() {

    companion object {
        @JvmStatic
        fun closeApp(context: Context) {
            (context.applicationContext as TalririxApplication).isBluetoothAutoStarted = false
            ReportCache.isTripRecording = false
            // The auto-close source is recorded only when the TRACK_AUTO_CLOSE_SOURCE preference
            // is true.
            if (AppPreferences.getBoolean(context, AppPreferences.TRACK_AUTO_CLOSE_SOURCE)) {
                TripNotificationManager.autoCloseSource = AutoCloseSource.BLUETOOTH
            }
            AnalyticsLogger.logEventWithParams(
                context,
                "common_autostart_bluetooth",
                StringParam("event", "stop"),
            )
            AnalyticsLogger.logEventWithParams(
                context,
                "app_closed",
                StringParam("Closed_by", "Bluetooth"),
            )
            DalleZaService.getInstance(context).stop()
            // This method does not shut anything down itself. The close is performed by whatever
            // receives this broadcast.
            val closeApp = Intent(context.getString(R.string.intent_close_app))
            context.sendBroadcast(closeApp)
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val logger = LogTags.autoStartLog
        logger.info("Bluetooth intent received")

        // Headset audio and connection actions take the else branch. Every other action goes
        // through the device and adapter handling below.
        if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED != intent.action &&
            BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED != intent.action
        ) {
            val source =
                if (intent.hasExtra(BluetoothDevice.EXTRA_DEVICE)) {
                    // hasExtra returned true here, so extras is non-null.
                    intent.extras!!.get(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice?
                } else {
                    null
                }

            val store = context.dataStore
            val preferencesStore = PreferencesStore(store)
            val autoStartChecker = EntryPointAccessors.fromApplication(context, AutoStartEntryPoint::class.java).autoStartChecker()

            // Broadcasts with no device address, such as adapter state changes, skip connect and
            // disconnect handling and go straight to the adapter-off check.
            if (source?.address != null) {
                // A device is whitelisted only if its address is a key of the JSON map in
                // bluetoothPairs.
                val whitelisted =
                    UrlParser.parseJsonMap(PreferenceKeys.bluetoothPairs.getStringOrDefault(context, "")).containsKey(source.address)
                // Captured before the when block. The disconnect branch uses this snapshot, while
                // the connect branch reads ReportCache.isRunning again.
                val isRunning = ReportCache.isRunning

                // runBlocking waits for each DataStore read on the thread running onReceive, which
                // for a manifest receiver is the main thread.
                val autoStartRequested = kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { preferencesStore.isBluetoothAutoStartEnabled() }
                // All three must hold: Bluetooth auto-start is on, either there is no dash or dash
                // auto-start is off, and the checker allows it. For example, auto-start on,
                // hasDash true and dash auto-start true gives false.
                val autoStartEnabled =
                    autoStartRequested &&
                        (!kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { preferencesStore.hasDash() } ||
                            !kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { preferencesStore.isDashAutoStartEnabled() }) &&
                        autoStartChecker.allows(context)

                // Auto-stop depends only on its own preference and the checker. Dash settings play
                // no part.
                val autoStopEnabled =
                    kotlinx.coroutines.runBlocking(kotlin.coroutines.EmptyCoroutineContext) { preferencesStore.isBluetoothAutoStopEnabled() } &&
                        autoStartChecker.allows(context)

                when (intent.action) {
                    // ---------------------------------------------------------
                    // 1. BLUETOOTH DEVICE CONNECTED → START
                    // ---------------------------------------------------------
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        AppLog.logger()?.info("Bluetooth device connected")
                        try {
                            FirebaseCrashlytics.getInstance().log("Bluetooth device connected")
                        } catch (e: IllegalStateException) {
                            AppLog.logError("Exception logging to firebase crashlytics", e)
                        }

                        // When the conditions hold, both flags are set even if a trip is already
                        // running, so a later adapter-off can close the app.
                        if (whitelisted && autoStartEnabled) {
                            logger.info("Bluetooth auto starting")

                            (context.applicationContext as TalririxApplication).isBluetoothAutoStarted = true
                            ReportCache.isTripRecording = true

                            // The service, the overlay, the parking notification, the start
                            // timestamp and the analytics event are only triggered when nothing is
                            // running yet.
                            if (!ReportCache.isRunning) {
                                logger.info("Bluetooth start background")
                                TalririxBaseService.start(context)
                                OverlayManager.startOverlayIfAllowed(context)

                                // If a parking session is active, its notification is posted again
                                // under id 4411.
                                Parking4411Service.getInstance(context).activeParkingSession?.let {
                                    val notificationService =
                                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    notificationService.notify(
                                        4411,
                                        createParkingNotification(context, it),
                                    )
                                }

                                // Stores the wall-clock time at which this auto-started trip
                                // began.
                                AppPreferences.putLong(
                                    context,
                                    AppPreferences.AUTOSTART_TRIP_STARTED,
                                    System.currentTimeMillis(),
                                )
                                AnalyticsLogger.logEventWithParams(
                                    context,
                                    "common_autostart_bluetooth",
                                    StringParam("event", "start"),
                                )
                            }

                            // Notification 29090 is cancelled whenever the auto-start conditions
                            // hold, even if a trip was already running.
                            NotificationManagerCompat
                                .from(context)
                                .cancel(29090)
                        }
                    }

                    // ---------------------------------------------------------
                    // 2. BLUETOOTH DEVICE DISCONNECTED → STOP
                    // ---------------------------------------------------------
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        AppLog.info(AppLog.logger(), "Bluetooth device disconnected")

                        // Check whether the stored timestamp is older than 10 seconds
                        val hasTimeout =
                            LocationCache.lastTimestamp.let { lastCallTime ->
                                lastCallTime > 0L && SystemClock.elapsedRealtime() - lastCallTime >= 10000L
                            }

                        // A stale speed counts as standing still
                        val currentSpeed =
                            LocationCache.speedKmh.let {
                                // A null speed is also treated as 0.0, so it passes the under-10
                                // km/h check below.
                                if (it != null && !hasTimeout) it else 0.0f
                            }

                        // Every condition must hold. For example, a stale reading of 12 km/h
                        // becomes 0.0 and closes the app, but a fresh 12 km/h keeps it open.
                        if (whitelisted &&
                            isRunning &&
                            autoStopEnabled &&
                            // Avoid closing the app when navigation is running
                            DalleZaService.getInstance(context).currentRoute() == null &&
                            currentSpeed < 10.0f
                        ) {
                            AppLog.info(AppLog.logger(), "Bluetooth device stopped")
                            closeApp(context)
                        }
                    }
                }
            }

            // This check runs for every non-headset broadcast, independently of the connect and
            // disconnect handling above.
            if ((context.applicationContext as TalririxApplication).isBluetoothAutoStarted &&
                BluetoothAdapter.ACTION_STATE_CHANGED == intent.action
            ) {
                if (intent
                        .getIntExtra(
                            BluetoothAdapter.EXTRA_STATE,
                            -1,
                        ) == BluetoothAdapter.STATE_OFF
                ) {
                    closeApp(context)
                }
            }
            // Reading the device name can throw, for example a SecurityException when the
            // Bluetooth connect permission is missing. The catch logs the action without the name.
            try {
                logger.info(
                    "Bluetooth Event: device[${
                    source?.name ?: "null"
                    }], action[${intent.action}]",
                )
            } catch (e: Throwable) {
                LogTags.autoStartLog.error(
                    "Bluetooth Event: device[null], action[${intent.action}], error[${e.message}]",
                )
            }
        } else if (intent.hasExtra(BluetoothProfile.EXTRA_STATE)) {
            logger.info("Bluetooth headset connected")
            intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
        }
    }
}
