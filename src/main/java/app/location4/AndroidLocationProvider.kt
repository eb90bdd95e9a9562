/*
 * Feeds Android GPS and network location fixes to an AppLocationService and reports whether
 * location is available. setListener requests updates once both location permissions are granted,
 * and retries every 5 seconds until they are. It also starts a minute-based watchdog. Each
 * received fix refreshes the watchdog timestamp and marks location enabled, and the first GPS fix
 * drops network updates. stop clears the listener, removes both provider registrations and resets
 * state so setListener can start again.
 */
package app.location4

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import app.core.coroutines.launchInScope
import app.location2.AppLocationService
import app.location2.LocationTracker
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.removeUpdates
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Location provider backed by Android's [LocationManager], using the GPS provider
 * and, until the first GPS fix, the network provider.
 */
class AndroidLocationProvider(private val context: Context) : LocationTracker {

    /**
     * Stores the service and sets started, which the retry loop checks to decide whether to keep
     * going. Calling it again cancels the previous retry job and watchdog before creating new
     * ones.
     */
    override fun setListener(appLocationService: AppLocationService) {
        started = true
        listener = appLocationService
        if (!startLocationManager()) {
            retryJob?.cancel()
            // Retries every 5 seconds until both permissions are granted, and logs the
            // missing-permission warning only once per retry job. The loop ends when started turns
            // false or when the job is cancelled.
            retryJob = launchInScope(Dispatchers.Default) {
                if (!started) {
                    return@launchInScope
                }
                var displayWarning = true
                delay(5000L)
                while (true) {
                    if (startLocationManager()) {
                        // Cancelling this coroutine's own scope ends the loop at the next
                        // suspension point, which is the delay below.
                        cancel()
                    } else if (displayWarning) {
                        AppLog.logException("[AndroidLocationProvider] Can't start location manager since location permission isn't accepted yet.", null)
                        displayWarning = false
                    }

                    if (!started) {
                        return@launchInScope
                    }

                    delay(5000L)
                }
            }
        }

        timeoutTimer?.apply {
            active = false
            state?.cancel()
        }
        // Watchdog: after a first 60-second wait it checks once a minute whether a fix has
        // arrived. onLocationReceived keeps timestamp fresh, so only a silent period triggers
        // onLocationsTimedOut.
        timeoutTimer = LocationRequestState(::onLocationsTimedOut).apply {
            active = true
            timestamp = SystemClock.elapsedRealtime()

            state?.cancel()
            state = launchInScope(Dispatchers.Default) {
                delay(60000L)

                while (active) {

                    val elapsed = SystemClock.elapsedRealtime() - timestamp
                    // Compares whole seconds, so the gap must reach 61 seconds. A last fix 90000
                    // ms ago gives 90 > 60 and reports location disabled, while 60900 ms gives 60
                    // and does not.
                    if (elapsed.milliseconds.inWholeSeconds > 1.minutes.inWholeSeconds) {
                        listener()
                    }

                    delay(60000L)
                }
            }
        }

        AppLog.getDefaultLogger()?.info("[AndroidLocationProvider] started")
        // An IllegalStateException from Crashlytics is only logged locally, so starting still
        // completes.
        try {
            FirebaseCrashlytics.getInstance().log("[AndroidLocationProvider] started")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * Holds the watchdog's active flag, its last-fix time from SystemClock.elapsedRealtime and its
     * coroutine. As a data class, only listener takes part in equality.
     */
    private data class LocationRequestState(
        val listener: () -> Unit
    ) {
        var active = false
        var timestamp = 0L
        var state: Job? = null
    }

    private var retryJob: Job? = null

    private val locationManager by lazy { context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    private var listener: AppLocationService? = null

    private var started = false
    private var startJob: Job? = null
    /**
     * Last availability reported to the listener. It is null until the first report, so the first
     * setLocationEnabled call always notifies.
     */
    private var locationEnabled2: Boolean? = null
    private val networkEnabled = true

    /**
     * True until the first GPS fix of a run, and network fixes are forwarded while it holds. stop
     * sets it back to true.
     */
    private var gpsFixPending = true
    private var timeoutTimer: LocationRequestState? = null

    private val networkListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(newLocation: Location) {
            onLocationReceived(newLocation, true)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // ignore
        }

        override fun onProviderEnabled(provider: String) {
            // ignore
        }

        override fun onProviderDisabled(provider: String) {
            // ignore
        }
    }

    private val gpsListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(newLocation: Location) {
            onLocationReceived(newLocation, false)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        // Only the GPS provider's enable and disable events drive availability; the network
        // listener ignores them.
        override fun onProviderEnabled(provider: String) {
            setLocationEnabled(true)
        }

        override fun onProviderDisabled(provider: String) {
            setLocationEnabled(false)
        }
    }

    private fun onLocationsTimedOut() {
        setLocationEnabled(false)
    }

    private fun onLocationReceived(location: Location, isNetworkLocation: Boolean) {
        // The first GPS fix unregisters the network listener, so later fixes come from GPS only.
        // Network fixes that arrive before it are still passed on.
        if (!isNetworkLocation && gpsFixPending) {
            AppLog.getDefaultLogger()?.info("[AndroidLocationProvider] onLocationChanged() First GPS fix! Stop using network locations now..")
            try {
                FirebaseCrashlytics.getInstance().log("[AndroidLocationProvider] onLocationChanged() First GPS fix! Stop using network locations now..")
            } catch (e: IllegalStateException) {
                AppLog.logError("Exception logging to firebase crashlytics", e)
            }
            locationManager.removeUpdates(context, networkListener, LocationManager.NETWORK_PROVIDER)
            gpsFixPending = false
        }
        // Every fix, network or GPS, also marks location enabled and resets the watchdog's
        // timestamp.
        listener?.processLocation(location)
        setLocationEnabled(true)
        timeoutTimer?.timestamp = SystemClock.elapsedRealtime()
    }

    /**
     * Synchronized because it is called from location callbacks and from the watchdog coroutine on
     * Dispatchers.Default. It notifies only on a change, and passes null on as false.
     */
    @Synchronized
    private fun setLocationEnabled(enabled: Boolean?) {
        if (locationEnabled2 != enabled) {
            locationEnabled2 = enabled
            listener?.onProviderStatusChanged(enabled == true)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationManager(): Boolean {

        // Both fine and coarse permission must be granted. Otherwise nothing is requested, and
        // false lets setListener schedule retries.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // start the asynchronous update
            startJob?.cancel()
            // Requests are made on the main thread, and any earlier pending start is cancelled
            // first. true is returned as soon as this is launched, before registration has
            // actually happened.
            startJob = launchInScope(Dispatchers.Main) {

                try {
                    val minTime = 0L
                    val minDistance = 0F
                    // Zero minimum time and distance asks for every update the provider produces.
                    // Each provider has its own try, so a failure with GPS still lets the network
                    // request go ahead.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, gpsListener)

                } catch (exception: Exception) {
                    AppLog.logException("[AndroidLocationProvider] Exception requesting GPS_PROVIDER location updates: ${exception.message}", exception)
                }

                if (networkEnabled) {
                    try {
                        val minTime = 0L
                        val minDistance = 0F
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, networkListener)

                    } catch (exception: Exception) {
                        AppLog.logException("[AndroidLocationProvider] Exception requesting NETWORK_PROVIDER location updates: ${exception.message}", exception)
                    }
                }
            }

            // Succeeded
            return true
        }

        // Failed
        return false
    }

    /**
     * Clearing listener first means any fix delivered before the main-thread removal runs is
     * dropped rather than forwarded.
     */
    override fun stop() {
        started = false

        listener = null
        retryJob?.cancel()

        launchInScope(Dispatchers.Main) {
            locationManager.removeUpdates(context, gpsListener, LocationManager.GPS_PROVIDER)
            locationManager.removeUpdates(context, networkListener, LocationManager.NETWORK_PROVIDER)
        }

        timeoutTimer?.apply {
            active = false
            state?.cancel()
        }
        retryJob?.cancel()

        // Resetting makes the next start use network fixes again until a new GPS fix arrives.
        gpsFixPending = true

        AppLog.getDefaultLogger()?.info("[AndroidLocationProvider] stopped")
        try {
            FirebaseCrashlytics.getInstance().log("[AndroidLocationProvider] stopped")
        } catch (e: IllegalStateException) {
            AppLog.logError("Exception logging to firebase crashlytics", e)
        }
    }
}
