/*
 * Receives location fixes from a chosen tracker, drops null or NaN fixes and handles each
 * remaining fix on a one-at-a-time background dispatcher. A handled fix goes through
 * LocationUpdateHandler, is written into LocationCache, and is passed to the location250M and
 * locationAux buses at fixed rates. It is also kept in a bounded history that toJson serializes.
 * onStart picks the tracker and listens for preference changes; onStop stops the tracker, resets
 * trip state and saves the last position. GPS connection changes are logged and posted to the fuel
 * sheet bus only when the status actually changes.
 */
package app.location2

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.SystemClock
import androidx.preference.PreferenceManager
import app.analytics.configurationManager
import app.logsetup.LogSetup
import app.config2.LocationCache
import app.core.coroutines.launchInScope
import app.eventbus.EventBus
import app.fuel2.GpsConnection
import app.fuel2.FuelSheetStates
import app.lazy.SingletonHolder
import app.location3.toJson
import app.location4.AndroidLocationProvider
import app.location5.GMSLocationProvider
import app.log2.AppLog
import app.logging.LogTags
import app.logtype.LogType
import app.progress.PrefKeys
import app.task.BaseBackgroundService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import java.util.ArrayList
import java.util.Collections

class AppLocationService private constructor(val context: Context) : BaseBackgroundService(),
    SharedPreferences.OnSharedPreferenceChangeListener {
    // Service state
    var locationProvider: LocationTracker? = null
    /**
     * The tracker that currently has this service as its listener; it is stopped before being
     * replaced and in onStop.
     */
    private lateinit var activeLocationProvider: LocationTracker
    /**
     * Set in onStart from configurationManager; while false, addLocation discards every fix.
     */
    private var locationEnabled = false
    var lastLocation: Location? = null
    var accumulatedDistance = 0.0f
    var lastBearing: Float? = null
    var lastSpeed: Float? = null
    @JvmField var gpsStatus: GpsConnection? = null
    var lastFixTime: Long? = null
    var lastUpdateTime: Long? = null
    var isSpeedKnown: Boolean = false
    var distance: Float = 0f
    /**
     * Both are lazy, so a tracker is only built once selectLocationProvider first picks it.
     */
    private val networkProvider by lazy { AndroidLocationProvider(context) }
    private val gpsProvider by lazy { GMSLocationProvider(context) }
    /**
     * addLocation caps each history at 200 entries, dropping the oldest.
     */
    private val recordedLocations = Collections.synchronizedList(mutableListOf<Location>())
    private val importantLocations = Collections.synchronizedList(mutableListOf<Location>())
    var isFirstUpdate = true
    /**
     * Flips on every onLocationUpdate; since it starts true, fixes 1, 3, 5 and so on are sampled.
     */
    private var sampleEnabled = true
    /**
     * Starts at 10 so that the very first fix is sent to location250M.
     */
    private var updateCounter = 10
    var interval = 2
    /**
     * On the processLocation path, onLocationUpdate never overlaps itself, so the counters and
     * flags it changes need no locking there.
     */
    private val locationDispatcher = Dispatchers.Default.limitedParallelism(1)
    val networkMonitor = InterpolatedLocationManager(context)
    override val name: String = "Location service"

    /**
     * Each list holds at most 200 fixes: adding a 201st removes index 0, the oldest.
     */
    fun addLocation(location: Location, isImportant: Boolean) {
        if (!locationEnabled) return
        if (isImportant) {
            importantLocations.add(location)
            if (importantLocations.size > 200) {
                importantLocations.removeAt(0)
            }
        } else {
            recordedLocations.add(location)
            if (recordedLocations.size > 200) {
                recordedLocations.removeAt(0)
            }
        }
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val listJR = JSONArray()
        val listJI = JSONArray()
        for (location in ArrayList(recordedLocations)) {
            listJR.put(location.toJson())
        }
        for (location in ArrayList(importantLocations)) {
            listJI.put(location.toJson())
        }
        return JSONObject().apply {
            put("locations_r", listJR)
            put("locations_i", listJI)
        }
    }

    /**
     * Logs the availability change, then maps true to GPS and false to NO_GPS through
     * setGpsStatus.
     */
    fun onProviderStatusChanged(status: Boolean) {
        LogSetup.ensureInitialized()
        val logType = LogType.LOCATION_UPDATES
        // logType is fixed, so this always resolves to LogTags.locationUpdatesLogger.
        val logger: Logger? = when (logType) {
            LogType.DEFAULT -> LogTags.defaultLogger
            LogType.NAVIGATION -> LogTags.navigationLogger
            LogType.CITS -> LogTags.citsLogger
            LogType.WDW -> LogTags.wdwLogger
            LogType.DATA_USAGE -> LogTags.dataUsageLogger
            LogType.NOTIFICATION -> LogTags.notificationLogger
            LogType.TALRIRIX_DEVICE -> LogTags.deviceLogger
            LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLogger
            LogType.PARKING -> LogTags.parkingLogger
            LogType.WHATS_NEW -> LogTags.whatsNewLogger
            LogType.MEMORY -> LogTags.memoryLogger
            LogType.AUTOSTART -> LogTags.autostartLogger
            LogType.REPORTS_AHEAD -> LogTags.reportsAheadLogger
        }
        ("[AppLocationService] \uD83D\uDEF0\uFE0F onLocationProviderStatusChanged: $status").also {
            logger?.info(it)
            try {
                // getInstance can throw IllegalStateException, for example when Firebase is not
                // initialized; the message then goes to the local exception log instead.
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
            }
        }
        setGpsStatus(if (status) GpsConnection.GPS else GpsConnection.NO_GPS)
    }

    fun processLocation(location: Location?) {
        if (location == null) return
        // Fixes without usable coordinates are rejected before any state changes.
        if (location.latitude.isNaN() || location.longitude.isNaN()) {
            return
        }

        // Processing runs on Dispatchers.Default, not the caller's thread, with a separate launch
        // for each fix. Launches run one at a time in arrival order.
        launchInScope(locationDispatcher) { onLocationUpdate(location) }

        SystemClock.elapsedRealtime()
    }

    /**
     * Order matters: pendingLocation must take the old currentLocation before it is overwritten.
     * With current fix A and new fix B, pendingLocation becomes A and currentLocation becomes B.
     */
    fun onLocationUpdate(location: Location) {
        LocationUpdateHandler(this, location).handle()
        LocationCache.pendingLocation = LocationCache.currentLocation
        LocationCache.currentLocation = location
        LocationCache.locationState.value = location
        // Fix 1 sees 10, is sent, and the counter resets to 1. Fixes 2 to 10 raise it back to 10,
        // so fix 11 is sent. Fixes 1, 11, 21 and so on reach location250M.
        if (updateCounter == 10) {
            LocationStates.location250M.send(location)
            updateCounter = 1
        } else {
            updateCounter++
        }
        if (sampleEnabled) {
            LocationStates.locationAux.post(location)
            // The bearing list is edited under the LocationCache class monitor. It keeps at most
            // 20 fixes that have a bearing, newest at index 0, and drops the last one when a 21st
            // arrives.
            synchronized(LocationCache::class.java) {
                if (location.hasBearing()) {
                    val list = LocationCache.locations
                    list.add(0, location)
                    if (list.size > 20) list.removeAt(list.lastIndex)
                }
            }
        }
        sampleEnabled = !sampleEnabled

        // Every handled fix also enters the important history, as long as locationEnabled is true.
        addLocation(location, true)
    }

    /** The first fix and then each fix 25 m on from the last one go to the 25 m bus. */
    fun onSignificantLocationChange(location: Location) {
        LocationStates.location25M.post(location)
    }

    /**
     * The isInitialized check skips stopping on the first call, when no tracker exists yet.
     * Otherwise locationProvider wins, then gpsProvider if the useAltLocationProvider preference
     * is set, else networkProvider.
     */
    private fun selectLocationProvider() {
        if (::activeLocationProvider.isInitialized) {
            activeLocationProvider.stop()
        }
        val newProvider: LocationTracker = locationProvider ?: if (
            PrefKeys.useAltLocationProvider.getBoolean(context)
        ) gpsProvider else networkProvider
        activeLocationProvider = newProvider
        newProvider.setListener(this@AppLocationService)
    }

    /**
     * Only a change to useAltLocationProvider switches trackers; every other key is ignored.
     */
    override fun onSharedPreferenceChanged(s: SharedPreferences?, key: String?) {
        when (key) {
            PrefKeys.signalFlitser.key -> {}
            PrefKeys.useAltLocationProvider.key -> selectLocationProvider()
            else -> {}
        }
    }

    override fun onStart() {
        LocationCache.previousLocation = null
        selectLocationProvider()
        // Read after the tracker is chosen; fixes arriving before this line are not stored by
        // addLocation.
        locationEnabled = configurationManager.isSessionIdLogged(context)
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        defaultSharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Resets trip state so that the next onStart begins with isFirstUpdate true and zero distance.
     */
    override fun onStop() {
        networkMonitor.getAnimator()?.cancel()
        networkMonitor.getInterpolationJob()?.cancel()
        activeLocationProvider.stop()
        isFirstUpdate = true
        accumulatedDistance = 0.0f
        isSpeedKnown = false
        distance = 0.0f
        // setGpsStatus(null) stores null without posting, so the bus is set to GPS directly. The
        // next non-null status then differs from null and is logged and posted.
        setGpsStatus(null)
        (FuelSheetStates.getDetailsType() as EventBus<GpsConnection>).post(GpsConnection.GPS)
        // The last fix is saved as latitude and longitude strings before lastLocation is cleared.
        lastLocation?.apply {
            PrefKeys.lastKnownLatS.putString(context, latitude.toString())
            PrefKeys.lastKnownLngS.putString(context, longitude.toString())
        }
        lastLocation = null
        PreferenceManager.getDefaultSharedPreferences(context)
            .unregisterOnSharedPreferenceChangeListener(this@AppLocationService)
    }

    /**
     * A repeated status returns early with no log or post. null is stored and logged but never
     * posted to the bus.
     */
    fun setGpsStatus(status: GpsConnection?) {
        if (gpsStatus == status) {
            // Nothing to update
            return
        }
        gpsStatus = status
        LogSetup.ensureInitialized()
        val logType = LogType.LOCATION_UPDATES
        val logger: Logger? = when (logType) {
            LogType.DEFAULT -> LogTags.defaultLogger
            LogType.NAVIGATION -> LogTags.navigationLogger
            LogType.CITS -> LogTags.citsLogger
            LogType.WDW -> LogTags.wdwLogger
            LogType.DATA_USAGE -> LogTags.dataUsageLogger
            LogType.NOTIFICATION -> LogTags.notificationLogger
            LogType.TALRIRIX_DEVICE -> LogTags.deviceLogger
            LogType.LOCATION_UPDATES -> LogTags.locationUpdatesLogger
            LogType.PARKING -> LogTags.parkingLogger
            LogType.WHATS_NEW -> LogTags.whatsNewLogger
            LogType.MEMORY -> LogTags.memoryLogger
            LogType.AUTOSTART -> LogTags.autostartLogger
            LogType.REPORTS_AHEAD -> LogTags.reportsAheadLogger
        }
        ("[AppLocationService] \uD83D\uDEF0\uFE0F GPS connection status changed: $status").also {
            logger?.info(it)
            try {
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
            }
        }
        status?.let {
            (FuelSheetStates.getDetailsType() as EventBus<GpsConnection>).post(it)
        }
    }

    /**
     * The constructor is private, so the service comes from holder, which receives the constructor
     * reference as its creator.
     */
    class AppLocationServiceHolder(creator: (Context) -> AppLocationService) : SingletonHolder<AppLocationService>(creator)

    companion object {
        val holder = AppLocationServiceHolder(::AppLocationService)
    }
}
