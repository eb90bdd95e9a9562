/*
 * Collects GPS fixes into a GpsDataManager batch and periodically sends it, driven by a one-second
 * timer. The real-time location subscription only stores the newest fix under the service's lock.
 * Every few ticks the timer consumes that fix and appends valid ones as JSON. On a separate tick
 * schedule it calls sendData, and every 10 ticks it refreshes the half-rate flag. Interval and
 * enable settings come from shared preferences, reloaded by a listener registered between onStart
 * and onStop, and one shared instance is reached through FACTORY.
 */
package app.service

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import androidx.preference.PreferenceManager
import app.analytics.getConfigurationManager
import app.gps.GpsDataManager
import app.lazy.SingletonHolder
import app.location2.LocationStates
import app.log2.AppLog
import app.progress.ConnectivityUtils
import app.progress.PrefKeys
import org.json.JSONException
import tasks.BaseTask
import java.util.TimerTask

class LocationTrackingService(private val context: Context) : BaseTask(), SharedPreferences.OnSharedPreferenceChangeListener {
    val locationBatch: GpsDataManager = GpsDataManager(context)
    /**
     * Counts ticks; every schedule below compares its remainder with 1, so tick 1 is the first to
     * act.
     */
    private var tickCount = 0
    private var sendInterval = 0L
    private var sampleInterval = 0L
    private var halfRate = false
    var paused = false
    private var enabled = true
    private var lastLocation: Location? = null

    /**
     * One tick per second, so the intervals below are counted in seconds.
     */
    override fun getTimerInterval(): Long = 1000L

    override fun getTimerTask(): TimerTask = object : TimerTask() {
            override fun run() {
                if (!enabled || paused) {
                    return
                }

                // Store a GPS measurement
                if (tickCount % (sendInterval / if (halfRate) 2 else 1).coerceAtLeast(1L) == 1L) {
                    if (lastLocation != null) {
                        val location = lastLocation!!
                        // Invalid fixes are not stored, yet previousLocation still advances below,
                        // so each fix is judged against the one before it.
                        if (ConnectivityUtils.isValidGpsFix(location, locationBatch.previousLocation)) {
                            if (locationBatch.firstLocation == null) {
                                locationBatch.firstLocation = location
                            }
                            try {
                                val json = ConnectivityUtils.toJson(locationBatch.context, location, false)
                                synchronized(locationBatch) {
                                    locationBatch.locations.add(json)
                                }
                            } catch (e: JSONException) {
                                AppLog.logError("Exception occurred while converting location ToJson" + e.message)
                            }
                        }
                        locationBatch.previousLocation = location
                        // The identity check, under the same lock as locationUpdate, clears the
                        // fix only if no newer one arrived meanwhile, so each fix is handled once
                        // and a fresh fix is kept for the next storing tick.
                        synchronized(this@LocationTrackingService) { if (lastLocation === location) lastLocation = null }
                    }
                }

                // Send the GPS measurements
                if (tickCount % (sampleInterval / if (halfRate) 2 else 1).coerceAtLeast(1L) == 1L) {
                    locationBatch.sendData()
                }

                // check the server configuration for FCDbuffer changes
                if (tickCount % 10 == 1) {
                    // Refreshed at ticks 1, 11, 21, so a server change takes effect within about
                    // 10 seconds.
                    halfRate = getConfigurationManager().isFCDHalfRate(context)
                }
                tickCount++
            }
        }

    override fun onStart() {
        addSubscription(LocationStates.getRealTimeLocation().subscribe(::locationUpdate))
        addSubscription(LocationStates.getLocation25M().subscribe { })
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.registerOnSharedPreferenceChangeListener(this)
        refreshSettings()
    }

    override fun onStop() {
        unsubscribeToAll()
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        sp.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Only the three keys read by refreshSettings trigger a reload; a null key matches none of
     * them.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == PrefKeys.gpsCollectInterval.key
                || key == PrefKeys.gpsSendInterval.key
                || key == PrefKeys.fcdEnabled.key
        ) {
            refreshSettings()
        }
    }

    private fun locationUpdate(location: Location) {
        synchronized(this) { lastLocation = location }
    }

    private fun refreshSettings() {
        // The collect-interval key sets the storing schedule and the send-interval key sets the
        // sending schedule.
        sendInterval = PrefKeys.gpsCollectInterval.getInt(context).toLong()
        sampleInterval = PrefKeys.gpsSendInterval.getInt(context).toLong()
        enabled = PrefKeys.fcdEnabled.getBoolean(context)
                && (PrefKeys.fcdEnabled.getBoolean(context) || PrefKeys.finishedTutorial1.getBoolean(context))
    }

    class TrackingServiceFactory(creator: (Context) -> LocationTrackingService) : SingletonHolder<LocationTrackingService>(creator)

    companion object {
        fun getInstance(context: android.content.Context) = FACTORY.getInstance(context)

        val FACTORY = TrackingServiceFactory(::LocationTrackingService)
    }
}
