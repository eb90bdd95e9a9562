/*
 * Keeps a set of collectors built from a JSON array preference and feeds them location updates
 * while an enabled flag is set. onStart registers a preference listener, builds the collectors,
 * reads the flag and subscribes to two location streams, and onStop undoes each step. Real-time
 * locations go to every collector, while auxiliary locations pause the tracking service whenever
 * any collector reports itself active. The collector set is shared with background coroutines, so
 * it is only touched under its own lock.
 */
package dorrevo

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.core.coroutines.launchInScope
import app.location2.LocationStates
import app.log2.AppLog
import app.progress.PrefKeys
import app.service.LocationTrackingService
import app.settings5.PreferenceKeys
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.models.data.fcd.DorreVoCollector
import nl.talririx.models.data.fcd.DorreVoItem
import org.json.JSONArray
import tasks.BaseTask

class DorreVoCollectTask(private val context: Context): BaseTask(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val collectors = hashSetOf<DorreVoCollector>()
    private var fcdEnabled = true

    /**
     * Old collectors have their timers stopped before the set is cleared. The JSON is parsed
     * outside the lock, so location handlers meanwhile see an empty set instead of waiting.
     */
    private fun refreshCollectors() {
        synchronized(collectors) {
            collectors.forEach { it.stopTimer() }
            collectors.clear()
        }
        // collectors parsed before a failure are still kept
        val tmpCollectors = mutableListOf<DorreVoCollector>()
        try {
            val fcdList = JSONArray(PreferenceKeys.secondFcd.getString(context))
            for (i in 0 until fcdList.length()) {
                tmpCollectors.add(DorreVoCollector(context, DorreVoItem(fcdList.getJSONObject(i))))
            }
        } catch (e: Exception) {
            AppLog.logError("[DorreVoCollectTask] Exception while getting second fcd items: " + e)
        }
        // If parsing fails at item 3 of 5, items 0 to 2 are still added here.
        synchronized(collectors) { collectors.addAll(tmpCollectors) }
        AppLog.debug("[DorreVoCollectTask] FCD collectors size: " + collectors.size)
    }

    /**
     * The two key checks are independent, so one change triggers at most one of the two updates.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // refresh collectors
        if (PreferenceKeys.secondFcd.key == key) refreshCollectors()
        // check fcd toggle
        if (PrefKeys.fcdEnabled.key == key) fcdEnabled = PrefKeys.fcdEnabled.getBoolean(context) && (PrefKeys.fcdEnabled.getBoolean(context) || PrefKeys.finishedTutorial1.getBoolean(context))
    }

    override fun onStart()
    {
        // update states for fcd toggle changes and collector updates
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(this)
        // initial values
        refreshCollectors()
        // The flag is read here as well, because the listener only reacts to later changes.
        fcdEnabled = PrefKeys.fcdEnabled.getBoolean(context) && (PrefKeys.fcdEnabled.getBoolean(context) || PrefKeys.finishedTutorial1.getBoolean(context))

        // pass new locations to the collectors
        this.addSubscription(LocationStates.getRealTimeLocation().subscribe({ location ->
            launchInScope(Dispatchers.Default) {
                if (fcdEnabled) {
                    // The set is copied under the lock so that collectLocation runs without
                    // holding it.
                    for (fcdCollector in synchronized(collectors) { collectors.toList() }) {
                        fcdCollector.collectLocation(location)
                    }
                }
            }
        }))
        // pause location tracking while a collector is active at the new location
        this.addSubscription(LocationStates.getLocationAux().subscribe({ location ->
            launchInScope(Dispatchers.Default) {
                if (fcdEnabled) {
                    // The location is reduced to a 7-character geohash before each collector
                    // checks it.
                    val geohash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, 7)
                    var activeFcdItem = false
                    for (fcdCollector in synchronized(collectors) { collectors.toList() }) {
                        // There is no break, so every collector's checkActive is still called
                        // after a match.
                        if (fcdCollector.checkActive(geohash)) {
                            activeFcdItem = true
                        }
                    }
                    LocationTrackingService.FACTORY.getInstance(context).apply {
                        // Paused is set on every auxiliary location, so tracking resumes once no
                        // collector is active.
                        paused = activeFcdItem
                        if (activeFcdItem) {
                            locationBatch.sendData()
                        }
                    }
                }
            }
        }))
    }

    override fun onStop()
    {
        // Subscriptions are dropped before the collectors are stopped and cleared.
        unsubscribeToAll()
        synchronized(collectors) {
            collectors.forEach { it.stopTimer() }
            collectors.clear()
        }
        PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(this)
    }
}
