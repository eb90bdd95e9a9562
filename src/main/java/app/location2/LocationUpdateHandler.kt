/*
 * Processes one raw fix from the location service. It fills in a missing speed or bearing from
 * earlier fixes and, while driving, times runs of bad or good accuracy to switch the GPS status.
 * It then refreshes shared caches and observables and starts interpolation when someone listens.
 * Travel between consecutive fixes feeds significant-change callbacks and a one-kilometre event.
 * All state lives on AppLocationService, and its lastLocation is replaced only at the very end.
 */
package app.location2

import app.analytics.getConfigurationManager
import app.analytics.getPreferences
import app.analytics.trackEvent
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.SystemClock
import app.config2.LocationCache
import app.config2.ReportCache
import app.location2.LocationStates
import app.location3.GeoUtils
import kotlinx.coroutines.Dispatchers
import app.logtype.LogType
import app.log2.AppLog
import org.slf4j.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.fuel2.GpsConnection
import app.core.coroutines.launchInScope
import java.util.concurrent.TimeUnit

class LocationUpdateHandler(
    private val state: AppLocationService,
    private val location: Location
) {

    fun handle() {
        val context: Context = this.state.context
        // The previous fix, read now because handle overwrites it at the end.
        val location = this.state.lastLocation
        if (Build.FINGERPRINT.contains("generic")) {
            getConfigurationManager()
        }
        // Reuse the last known speed for a limited number of fixes without one
        if (!this.location.hasSpeed()) {
            val num = this.state.lastBearing
            // lastBearing holds a speed here, and interval counts how many speedless fixes may
            // still borrow it. Example: after a fix with speed, interval is 2, so the next two
            // speedless fixes reuse it and the third gets none.
            if (num != null && this.state.interval > 0) {
                this.location.speed = num
                this.state.interval = this.state.interval - 1
            }
        } else {
            this.state.lastBearing = this.location.speed
            this.state.interval = 2
        }
        // Missing bearings borrow the value in lastSpeed with no limit on reuse.
        if (!this.location.hasBearing()) {
            val num2 = this.state.lastSpeed
            if (num2 != null) {
                this.location.bearing = num2
            }
        } else {
            this.state.lastSpeed = this.location.bearing
        }
        if (ReportCache.driveState.isDriving) {
            // Two timers, only one running at a time: lastFixTime starts a run of fixes with
            // accuracy 50 or worse, and lastUpdateTime starts a run of better ones. A fix of the
            // other kind clears one timer and starts the other.
            if (this.location.accuracy >= 50.0f) {
                if (this.state.lastFixTime == null) {
                    this.state.lastUpdateTime = null
                    this.state.lastFixTime = SystemClock.elapsedRealtime()
                }
            } else if (this.state.lastUpdateTime == null) {
                this.state.lastFixTime = null
                this.state.lastUpdateTime = SystemClock.elapsedRealtime()
            }
            val l = this.state.lastFixTime
            val elapsedRealtime = l?.let { SystemClock.elapsedRealtime() - it }
            val l2 = this.state.lastUpdateTime
            val elapsedRealtime2 = l2?.let { SystemClock.elapsedRealtime() - it }
            // Example: 60 m fixes from t=0 switch to BAD_GPS once one arrives at 30 s or later,
            // and good fixes then need 10 s to switch back. The analytics event fires only on the
            // change to BAD_GPS, but the log repeats on each further bad fix.
            if (elapsedRealtime != null && elapsedRealtime >= TimeUnit.SECONDS.toMillis(30)) {
                if (this.state.gpsStatus != GpsConnection.BAD_GPS) {
                    trackEvent(
                        context,
                        "location_bad_accuracy_received",
                        mapOf(
                            "accuracy" to this.location.accuracy.toInt().toString()
                        )
                    )
                }
                getPreferences()
                val logType = LogType.LOCATION_UPDATES
                val logger: Logger? = when (logType) {
                    LogType.DEFAULT -> AppLog.defaultLogger
                    LogType.NAVIGATION -> AppLog.navigationLogger
                    LogType.CITS -> AppLog.citsLogger
                    LogType.WDW -> AppLog.wdwLogger
                    LogType.DATA_USAGE -> AppLog.dataUsageLogger
                    LogType.NOTIFICATION -> AppLog.notificationLogger
                    LogType.TALRIRIX_DEVICE -> AppLog.deviceLogger
                    LogType.LOCATION_UPDATES -> AppLog.locationUpdatesLogger
                    LogType.PARKING -> AppLog.parkingLogger
                    LogType.WHATS_NEW -> AppLog.whatsNewLogger
                    LogType.MEMORY -> AppLog.memoryLogger
                    LogType.AUTOSTART -> AppLog.autostartLogger
                    LogType.REPORTS_AHEAD -> AppLog.reportsAheadLogger
                }
                val message = "[AppLocationService] \uD83D\uDEF0\uFE0F Location accuracy is bad: " + this.location.accuracy + "m"
                logger?.info(message)
                // An IllegalStateException from Crashlytics is logged locally so the update
                // continues.
                try {
                    FirebaseCrashlytics.getInstance().log(message)
                } catch (e: IllegalStateException) {
                    AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
                }
                this.state.setGpsStatus(GpsConnection.BAD_GPS)
            } else if (elapsedRealtime2 != null && elapsedRealtime2 >= TimeUnit.SECONDS.toMillis(
                    10
                )
            ) {
                this.state.setGpsStatus(GpsConnection.GPS)
            }
        }
        LocationCache.lastLocation = this.location
        LocationCache.speedKmh = null
        LocationCache.averageSpeed = null
        LocationCache.geoHash = null
        LocationCache.lastLatLng = null
        LocationCache.lastTimestamp = SystemClock.elapsedRealtime()
        // Set only when empty, so it keeps the first fix rather than following updates.
        if (LocationCache.previousLocation == null) {
            LocationCache.previousLocation = this.location
        }
        LocationStates.realTimeLocation.post(this.location)
        LocationCache.locationState.value = this.location
        // toInt truncates, so 49.9 km/h becomes 49.
        StateFlowHolder.integerState.value = GeoUtils.speedKmh(this.location).toInt()
        val interpolatedLocationManager = this.state.networkMonitor
        // Interpolated positions are only produced while someone is listening
        if (LocationStates.realTimeLocation.hasObservers()) {
            val interpolateLocationJob = InterpolateLocationJob(
                interpolatedLocationManager,
                this.location
            )
            interpolatedLocationManager.setInterpolationJob(
                launchInScope(Dispatchers.Main) {
                    interpolateLocationJob.run()
                }
            )
        }
        // The first fix triggers the callback at once with no distance check.
        if (this.state.isFirstUpdate) {
            this.state.isFirstUpdate = false
            this.state.onSignificantLocationChange(this.location)
        } else if (location != null) {
            val distanceTo = this.location.distanceTo(location)
            this.state.accumulatedDistance = this.state.accumulatedDistance + distanceTo
            // Distance builds up in metres and resets to zero, dropping any remainder, once it
            // reaches 25. Example: steps of 10, 10 and 10 reach 30 on the third fix, which fires
            // the callback.
            if (this.state.accumulatedDistance >= 25.0f) {
                this.state.accumulatedDistance = 0.0f
                this.state.onSignificantLocationChange(this.location)
            }
            if (!this.state.isSpeedKnown) {
                this.state.distance = this.state.distance + distanceTo
                // Stops accumulating once isSpeedKnown is set, so the event fires once.
                if (this.state.distance >= 1000.0f) {
                    trackEvent(context, "user_1_km_underway", emptyMap())
                    this.state.isSpeedKnown = true
                }
            }
        }
        this.state.addLocation(this.location, false)
        // Replaced only after the distance steps have used the old value.
        this.state.lastLocation = this.location
    }
}
