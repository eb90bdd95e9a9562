/*
 * Supplies GPS locations to a single callback, and fills in a missing bearing from a compass value
 * produced by a sensor listener fed by the accelerometer and magnetometer. start stores the
 * callback and, through runOnMainThread, either requests GPS updates at once or, lacking
 * fine-location permission, checks again every five seconds until it is granted; it also registers
 * the sensor listener. The first fix that carries its own bearing unregisters that listener. stop
 * cancels the permission timer and removes both listeners, and isStarted keeps a later timer tick
 * from restarting updates.
 */
package landeto.cits.sdk.core.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import landeto.cits.sdk.core.extensions.runOnMainThread
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import java.util.Timer
import java.util.TimerTask

class CITSLocationManager(
    private val context: Context
) : CITSLocationProvider {
    private val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private val accelerometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val magnetometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)


    /**
     * -1 means no sensor reading has arrived yet; onLocationChanged checks for it before filling
     * in a missing bearing.
     */
    private var sensorCalculatedBearing: Int = -1

    private var locationCallback: ((Location) -> Unit)? = null

    private var locationPermissionCheckTimer: Timer? = null

    /**
     * Lets a fix that has a bearing unregister the sensor listener just once instead of on every
     * update.
     */
    private var isSensorManagerRegistered = false

    /**
     * startCollectingLocations reads this inside runOnMainThread, so a permission grant seen after
     * stop does not request GPS updates.
     */
    private var isStarted = false

    companion object {
        private const val TAG = "CITSLocationManager"

        /**
         * Used both as the delay before the first check and as the period between checks, in
         * milliseconds: 5 * 1000 = 5000.
         */
        private const val LOCATION_PERMISSION_CHECK_INTERVAL = 5 * 1000L

        private fun isLocationPermissionGranted(context: Context): Boolean =
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

    }

    private val sensorBearingEventListener = CITSSensorBearingEventListener { bearing ->
        sensorCalculatedBearing = bearing
    }

    private val locationListener = object : LocationListener {

        override fun onLocationChanged(currentLocation: Location) {

            // It may happen that the Location object has no bearing. So we use our own bearing value
            // computed by the sensor event listener, which is based on the compass.
            if (!currentLocation.hasBearing()) {
                // A missing bearing is replaced only once a sensor value has arrived.
                if (sensorCalculatedBearing != -1)
                    // Example: a fix without a bearing that arrives after the sensor reported 87
                    // gets a bearing of 87.0.
                    currentLocation.bearing = sensorCalculatedBearing.toFloat()
            }

            // When the current location already has a bearing, we can stop sensor listening
            else if (isSensorManagerRegistered) {
                // Nothing re-registers the sensors here, so any later fix without a bearing reuses
                // the last sensor value.
                sensorManager.unregisterListener(sensorBearingEventListener)
                isSensorManagerRegistered = false
            }


            this@CITSLocationManager.locationCallback?.invoke(currentLocation)
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun start(locationCallback: (Location) -> Unit) {
        this.locationCallback = locationCallback
        runOnMainThread {
            isStarted = true
            if (!isLocationPermissionGranted(context)) {
                // The timer calls startCollectingLocations once permission appears, so updates can
                // begin after start has returned.
                startPermissionCheckTimer()
            } else {
                startCollectingLocations()
            }

            // The same listener receives both sensor streams, so the bearing is computed from
            // their combined readings.
            sensorManager.registerListener(
                sensorBearingEventListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager.registerListener(
                sensorBearingEventListener,
                magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            isSensorManagerRegistered = true
        }
    }

    override fun stop() {
        runOnMainThread {
            isStarted = false
            locationPermissionCheckTimer?.cancel()
            locationManager.removeUpdates(locationListener)
            sensorManager.unregisterListener(sensorBearingEventListener)
            isSensorManagerRegistered = false
        }
    }

    private fun startCollectingLocations() {
        runOnMainThread {
            if (isStarted) {
                // A minimum time of 0 ms and a minimum distance of 0 m ask for every fix the GPS
                // provider delivers.
                locationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    0,
                    0F,
                    locationListener
                )
            }
        }
    }

    private fun startPermissionCheckTimer() {
        // Cancelling any earlier timer means a repeated start leaves only one permission check
        // running.
        locationPermissionCheckTimer?.cancel()
        // TimerTask.run executes on the Timer's own thread, which is why startCollectingLocations
        // routes its work through runOnMainThread.
        Timer().apply {
            this.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (isLocationPermissionGranted(context)) {
                        startCollectingLocations()
                        // Cancelling the task after the first successful check stops further
                        // polling, so updates are requested only once.
                        this.cancel()
                    }
                }
            }, LOCATION_PERMISSION_CHECK_INTERVAL, LOCATION_PERMISSION_CHECK_INTERVAL)
            this@CITSLocationManager.locationPermissionCheckTimer = this
        }
    }
}
