/*
 * Watches the user's position on a 10-second timer and closes the app after 5 minutes without
 * meaningful movement. onStart subscribes to location fixes and to traffic-jam report counts,
 * which fill currentLocation, lastLocation and inTrafficJam. Each timer run compares those fields
 * with the stored timestamps. Before closing, canAutoClose can veto the close; autoClose then runs
 * the subclass hooks and broadcasts the close-app intent. onStop clears the anchor location and
 * subscriptions so a later onStart begins fresh.
 */
package app.service

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.annotation.CallSuper
import app.analytics.getAuthProvider
import app.analytics.trackEvent
import app.core.coroutines.LocationUtils
import app.location2.LocationStates
import app.log2.AppLog
import app.settings5.AppPreferences
import app.state.AppState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus
import rge.tech.usuarios.R
import tasks.BaseTask
import java.util.TimerTask

// Automatically close the app when the user has not moved for 5 minutes.
abstract class AutoCloseService(private val context: Context) : BaseTask() {
    /**
     * Anchor position, set from the first fix after start and replaced only when a fix lies more
     * than 50 meters away, so its timestamp keeps ageing while the user stays put.
     */
    private var lastLocation: Location? = null
    private var currentLocation: Location? = null
    /**
     * Time in milliseconds of the last registered movement; the idle check measures 5 minutes from
     * here, and it is pushed forward while the app is disabled or closing is vetoed.
     */
    private var lastMovedAt: Long = 0
    private var inTrafficJam = false

    private var lastActiveAt: Long = 0

    /**
     * Called inside autoClose before the close broadcast is sent, whatever the app state.
     */
    protected abstract fun onBeforeAutoClose()
    /**
     * Called only when AppState.isActive is true and the closing-sound preference is enabled.
     */
    protected abstract fun onAutoCloseRequested()

    override val timerInterval: Long
        get() = 10000 // every 10 seconds.

    override val timerTask: TimerTask
        get() = object : TimerTask() {
            override fun run() {
                // While the app state is disabled, the movement time keeps being reset so idle
                // time never builds up; after re-enabling, the 5 minutes count from the last
                // disabled tick.
                if (!AppState.enabled) {
                    lastMovedAt = System.currentTimeMillis()
                    return
                }
                lastActiveAt = System.currentTimeMillis()

                // Track movement
                if (lastLocation != null) {
                    if (currentLocation != null) {
                        // Distance is measured from the anchor, not from the previous fix, so slow
                        // drift adds up: with fixes 30 m apart, the one at 60 m from the anchor
                        // registers movement.
                        if (LocationUtils.distanceMeters(lastLocation!!, currentLocation!!) > 50) {
                            lastMovedAt = System.currentTimeMillis() // register movement
                            lastLocation = currentLocation // save the new location
                        }
                    }
                }

                // Close the app when the last known location is older than 5 minutes
                if (lastLocation != null) {
                    val lastLocationAge = System.currentTimeMillis() - lastLocation!!.time
                    if (lastLocationAge >= 300000) { // 5 minutes
                        if (System.currentTimeMillis() - lastActiveAt >= 300000) {
                            if (canAutoClose()) {
                                autoClose()
                            }
                        }
                    }
                }

                // In all other cases, close the app when the user is idle for a certain amount of time
                if (System.currentTimeMillis() - lastMovedAt >= 300000) { // 5 minutes
                    // With a 10-second timer the close fires on the first tick at or after 5
                    // minutes: a last movement at 0 s means a close on a tick between 300 s and
                    // 310 s.
                    if (canAutoClose()) {
                        autoClose()
                    } else {
                        // A vetoed close restarts the full 5-minute wait instead of retrying every
                        // 10 seconds.
                        lastMovedAt = System.currentTimeMillis() // postpone until auto close is possible
                    }
                }
            }
        }

    /**
     * Overrides must call this implementation; checks run in order (preference, GPS provider,
     * traffic jam, paused state) and the first failing one logs its reason to the app log and
     * Crashlytics and returns false.
     */
    @CallSuper
    protected open fun canAutoClose(): Boolean {
        getAuthProvider()
        if (!AppPreferences.isEnabled(context, AppPreferences.autoCloseActive)) {
            val message = "App not closed automatically because settings say so"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return false
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val message = "App not closed automatically because GPS provider is not enabled"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return false
        }
        if (inTrafficJam) {
            val message = "App not closed automatically because user is in traffic jam"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return false
        }
        if (AppState.isPaused) {
            val message = "App not closed automatically because phone is connected to a bluetooth device in the car"
            AppLog.logger?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
            return false
        }
        return true
    }

    /**
     * Records an analytics event and a log line, runs onBeforeAutoClose, optionally
     * onAutoCloseRequested, and only after both calls return sends the close broadcast.
     */
    private fun autoClose() {
        trackEvent(context, "app_closed", mapOf(Pair("Closed_by", "Idle time")))

        val message = "App automatically closed because user is idle"
        AppLog.logger?.info(message)
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Give the implementation some time to finish any pending logic before we are closing the app
        onBeforeAutoClose()

        if (AppState.isActive) {
            getAuthProvider()
            // Don't announce the automatic closing procedure if the beep has been disabled by the user
            if (AppPreferences.isEnabled(context, AppPreferences.playSoundWhenClosing)) {
                onAutoCloseRequested()
            }
        }

        context.sendBroadcast(Intent(context.getString(R.string.intent_close_app)))
    }

    override fun onStart() {
        // Mark moved when we really just have started the service
        lastMovedAt = System.currentTimeMillis()

        // The first fix after start becomes the anchor; later fixes only replace currentLocation
        // and are compared on the next tick.
        addSubscription(LocationStates.locationAux.subscribe { location: Location ->
            currentLocation = location
            if (lastLocation == null) {
                lastLocation = location
            }
        })
        addSubscription(AppNotificationBus.getBusAlertedReports().subscribe { count: Int -> inTrafficJam = count > 0 })
    }

    /**
     * Clearing the anchor makes the next start take its first fix as the new anchor; lastMovedAt
     * is set again by onStart.
     */
    override fun onStop() {
        lastLocation = null
        lastMovedAt = 0
        unsubscribeToAll()
    }
}
