package app.norsavex

import android.content.Context
import android.location.Location
import androidx.lifecycle.Lifecycle
import app.analytics.getConfigurationManager
import app.core.coroutines.launchInScope
import app.device2.AppAudioManager
import app.geohash.GeoHashChannels as GeoHashes
import app.location2.LocationStates
import app.location3.GeoUtils
import app.lazy.SingletonHolder
import app.lifecycle.observer.FlowObserver
import app.log2.AppLog
import app.preferences.ext.AppPreferences
import app.preferences.ext.AppDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.fmcore.data.enums.SoundFiles
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.tol.Blankenburg
import nl.talririx.fmcore.data.model.tol.NorsavexGeoLocation
import tasks.BaseTask

/**
 * Task which checks the current location against the norsavex geolocations and alerts
 * when one of them is passed.
 *
 * @param context The context to run in
 */
class NorsavexTask(context: Context) : BaseTask() {


    companion object : SingletonHolder<NorsavexTask>(::NorsavexTask) {

        /**
         * Holds the norsavex point an alert is currently shown for
         */
        val activeLocation: MutableStateFlow<NorsavexGeoLocation?> = MutableStateFlow(null)

        val activeLocationState = activeLocation
    }

    private val appContext = context.applicationContext

    private val locationProvider = AppPreferences(AppDataStore.getDataStore2(context))

    /**
     * Set holding the current active GeoLocations
     */
    private val activeLocations: MutableSet<NorsavexGeoLocation> = Collections.synchronizedSet(HashSet())
    private val geoHashes: MutableSet<GeoHash> = Collections.synchronizedSet(HashSet())

    private var hasActiveLocations = false

    /**
     * Update the alert state
     */
    private suspend fun updateAlertState(location: NorsavexGeoLocation?) {
        // Null means no new point was found on this update.
        if (location == null) return

        // First send an analytics event and log the detection
        val name = location.name
        getConfigurationManager().logEvent("toll_passed", mapOf("location" to name))

        val toLog = "[NorsavexTask] Found active norsavex geolocation: $location"
        AppLog.getLogger()?.info(toLog)
        // A logging failure is caught so it cannot stop the alert.
        try {
            FirebaseCrashlytics.getInstance().log(toLog)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        synchronized(activeLocations) {
            activeLocations.add(location)
        }

        // The point is recorded before this check, so it will not alert later in the same pass
        // even after license plates are added.
        if (!hasActiveLocations) return

        // Takes over only when no alert is shown; if another point is already active, that alert
        // stays and this one only plays the sound.
        activeLocation.compareAndSet(null, location)

        // Play the confirmation sound
        AppAudioManager.instanceHolder.getInstance(appContext).playSound(SoundFiles.CONFIRM.fileName, null)

        // Then wait for 10 seconds
        delay(10000)

        // Stop alerting if this location is still the active one
        if (activeLocation.value == location) {
            activeLocation.value = null

            val toLog = "[NorsavexTask] Stop alerting for norsavex geolocation: $location"
            AppLog.getLogger()?.info(toLog)
            try {
                FirebaseCrashlytics.getInstance().log(toLog)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        } else {
            val toLog = "[NorsavexTask] Wanted to stop alerting for geolocation $location " +
                    "but another was already active ${activeLocation.value}"
            AppLog.getLogger()?.info(toLog)
            try {
                FirebaseCrashlytics.getInstance().log(toLog)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }


    init {
        // Keep track of whether the norsavex set is non-empty while the task is started
        launchInScope(Dispatchers.Main) {

            FlowObserver(
                lifecycle,
                locationProvider.norsavexLicensePlates.flow(),
                Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP
            ) {
                // True when at least one license plate is stored; only updated between ON_START
                // and ON_STOP.
                hasActiveLocations = it.isNotEmpty()
            }
        }
    }

    override fun onStart() {

        // Check the norsavex locations on every location update
        addSubscription(LocationStates.getLocation25M().subscribe(this::onLocationChanged))

        // Keep track of the surrounding geo-hashes
        addSubscription(GeoHashes.withPrecision(5).subscribe { hashes ->
            synchronized(geoHashes) {
                // Clear and refill under one lock so readers never see an empty or partial set.
                geoHashes.clear()
                geoHashes.addAll(hashes)
            }
        })
    }

    override fun onStop() {
        unsubscribeToAll()

        synchronized(activeLocations) { activeLocations.clear() }
        synchronized(geoHashes) { geoHashes.clear() }
        // Reset everything so the next start can alert for points seen before.
        activeLocation.value = null
    }

    private fun onLocationChanged(location: Location) {
        launchInScope(Dispatchers.Default) {
            val activeNorsavexLocations: List<NorsavexGeoLocation>
            // Filter under the lock so the set cannot be swapped half-way by the geo-hash
            // subscription.
            synchronized(geoHashes) {
                activeNorsavexLocations =
                    Blankenburg.INSTANCE.pinLocations.filter { it.geoHash in geoHashes }
            }

            if (activeNorsavexLocations.isEmpty()) {
                // No norsavex point is in the current geo-hashes, so forget past detections;
                // passing the same point again will then alert again.
                synchronized(activeLocations) { activeLocations.clear() }
                return@launchInScope
            }

            val newLocation = activeNorsavexLocations.firstOrNull { norsavexGeoLocation ->
                synchronized(activeLocations) {
                    // Points already detected are skipped, so one passage alerts only once.
                    norsavexGeoLocation !in activeLocations &&
                            GeoUtils.isHeadingAlongPolyline(
                                location,
                                norsavexGeoLocation.checkGpsPath)
                }
            }

            updateAlertState(newLocation)
        }
    }
}
