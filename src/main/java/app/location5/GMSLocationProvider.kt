/*
 * Feeds fused location updates to one AppLocationService. setListener stores the listener, clears
 * the first-fix flag, creates the client and asks toJson to request updates every 1000 ms at high
 * accuracy on the main looper. If that request fails, a coroutine retries every 5 seconds while
 * running stays true. The shared callback forwards each location and availability change to the
 * current listener and logs the first fix once per start. stop removes the updates, drops the
 * listener and ends the retry loop, so results arriving later reach no listener.
 */
package app.location5

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.core.coroutines.launchInScope
import app.location2.AppLocationService
import app.location2.LocationTracker
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class GMSLocationProvider(
    private val context: Context
) : LocationTracker {

    var fusedClient: FusedLocationProviderClient? = null
    // Set through setListener (LocationTracker); the property's own setter keeps another JVM name.
    @set:JvmName("assignListener")
    var listener: AppLocationService? = null
    private var firstFixReceived: Boolean = false
    private var running = false
    private var locationJob: Job? = null

    override fun setListener(listener: AppLocationService) {
        this.listener = listener
        // Reset so that the first fix after each start is logged again.
        firstFixReceived = false
        running = true
        fusedClient = LocationServices.getFusedLocationProviderClient(context)

        if (!toJson()) {
            // Retry every 5 seconds until the location updates could be requested
            locationJob = launchInScope(Dispatchers.Main) {
                delay(5000)
                while (running) {
                    if (toJson()) {
                        // cancel() cancels this coroutine, so the following delay throws and the
                        // loop ends without waiting for running to change.
                        cancel()
                    }
                    delay(5000)
                }
            }
        }

        AppLog.defaultLogger?.info("[GMSLocationProvider] started")
        try {
            FirebaseCrashlytics.getInstance().log("[GMSLocationProvider] started")
        } catch (error: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
        }
    }

    @SuppressLint("MissingPermission")
    private fun toJson(): Boolean {
        // Either fine or coarse permission is enough. With neither, nothing is requested, and
        // false sends the caller into the retry loop.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }

        val locationRequest = LocationRequest.create()
            .setInterval(1000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        // With no client yet, setListener has not run, and there is nothing to register with.
        val client = fusedClient ?: return false
        val task = client.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper()
        )

        // True only means the request was handed to the client. The returned Task is not awaited,
        // so a later failure of that Task is not seen here.
        return task != null
    }

    override fun stop() {
        // The same callback object that was registered is passed, because the client identifies
        // the registration to remove by that callback.
        fusedClient?.removeLocationUpdates(callback)
        listener = null
        // Clearing running also ends a retry loop that is sitting between delays.
        running = false
        locationJob?.cancel()
        firstFixReceived = false

        AppLog.defaultLogger?.info("[GMSLocationProvider] stopped")
        try {
            FirebaseCrashlytics.getInstance().log("[GMSLocationProvider] stopped")
        } catch (error: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
        }
    }

    /**
     * Created together with the instance, so it exists before setListener or stop can use it. It
     * reads listener on each call, so results after stop are dropped.
     */
    private val callback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            listener?.processLocation(locationResult.lastLocation)

            if (!firstFixReceived) {
                firstFixReceived = true
                AppLog.defaultLogger?.info(
                    "[GMSLocationProvider] first location obtained from provider: "
                            + locationResult.lastLocation?.provider
                )
                try {
                    FirebaseCrashlytics.getInstance().log(
                            "[GMSLocationProvider] first location obtained from provider: "
                                    + locationResult.lastLocation?.provider
                        )
                } catch (error: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
                }
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            listener?.onProviderStatusChanged(locationAvailability.isLocationAvailable)
            AppLog.defaultLogger?.info(
                "[GMSLocationProvider] location availability changed: "
                        + locationAvailability.isLocationAvailable
            )
            try {
                FirebaseCrashlytics.getInstance().log(
                        "[GMSLocationProvider] location availability changed: "
                                + locationAvailability.isLocationAvailable
                    )
            } catch (error: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", error)
            }
        }
    }
}
