/*
 * Buffers GPS fixes as JSON while the device is inside the item's geohash area, and posts them
 * gzipped on a repeating timer to one of two string-resource URLs chosen by a debug flag. Callers
 * feed each geohash to checkActive, which drives setActive: it starts the send job on activation
 * and stops it only after a cooldown of misses. collectLocation appends valid fixes to sendBuffer
 * only while active. sendLocations takes a payload from createLocationData and clears the buffer
 * under syncBufferObject, then posts on the IO dispatcher, so the timer thread and the collecting
 * thread share the buffer through that lock.
 */
package nl.talririx.models.data.fcd

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import app.network.retry.CoverageApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.coroutines.getVehicleClassCode
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.log2.AppLog
import app.analytics.getNetworkClient
import nl.talririx.fmcore.data.model.geohash.GeoHash
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.config2.ReportCache
import rge.tech.usuarios.R
import app.progress.ConnectivityUtils
import app.vehicle.VehicleProfileStore
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
class DorreVoCollector(private val context: Context, private val dorreVoItem: DorreVoItem) {

    /**
     * Produces the "ud" timestamp with milliseconds; init sets it to UTC, though the pattern
     * carries no zone marker.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    /**
     * One JSON object per accepted fix; every read and write of it is meant to hold
     * syncBufferObject.
     */
    private val sendBuffer = ArrayList<JSONObject>()
    /**
     * Set on the first fix after each send and reset to null when the buffer is sent.
     */
    private var firstLocationInBuffer: Location? = null
    private var lastLocationInBuffer: Location? = null
    /**
     * Updated on every collectLocation call, accepted or not, so each fix is validated against the
     * one just before it.
     */
    private var previousLocation: Location? = null
    private var sendDataJob: Job? = null
    private val syncBufferObject = Object()
    /**
     * Inactive checks tolerated before deactivation; it is reset only on activation, so misses
     * count since activation even with hits in between.
     */
    private var cooldown = 2
    private var isActive = false

    /**
     * Resets ConnectivityUtils only on a true-to-false change; a repeated false, or any set to
     * true, leaves it alone.
     */
    var recentlyCollectedHardcodedProjects = false
        set(value) {
            when {
                field &&
                    !value -> {
                    ConnectivityUtils.reset()
                }
            }
            field = value
        }

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * A failed post is logged and the payload is dropped; it is not put back into the buffer.
     */
    private suspend fun postData(data: String) {
        try {
            val coverageApi = CoverageApi.getInstance(context)
            getNetworkClient()
            coverageApi.postGzip(if (getNetworkClient().isDebug(context)) context.getString(R.string.url_fcd_dev) else context.getString(R.string.url_fcd), data)
        } catch (e: IOException) {
            AppLog.logError("IOException while sending fcd data for project ${dorreVoItem.projectName}: $e")
        }
    }

    /**
     * Building the payload and clearing the buffer in one lock means a fix added concurrently
     * lands in either this send or the next, never both. An empty buffer returns without posting,
     * and the network call runs outside the lock.
     */
    private fun sendLocations() {
        val dataString: String

        synchronized(syncBufferObject) {
            if (sendBuffer.size <= 0) {
                return
            }
            // createLocationData reads sendBuffer, so here it must run while the lock is held.
            dataString = createLocationData().toString()
            sendBuffer.clear()
            firstLocationInBuffer = null
        }

        launchInScope(Dispatchers.IO) {
            postData(dataString)
        }
    }

    /**
     * Activation is immediate, but deactivation waits out the cooldown. With cooldown 2, the first
     * two misses bring it to 1 and then 0, and the third miss deactivates.
     */
    private fun setActive(active: Boolean) {
        if (active && !isActive) {
            isActive = true
            cooldown = 2
            startTimer()

            if (dorreVoItem.shouldCount) {
                // Records the project name each time it activates, when the item counts trips.
                ReportCache.seenKeys.add(dorreVoItem.projectName)
            }

            if (dorreVoItem.hasConstantId()) {
                val log = "[FCDProjectManager] [PROJECT-ACTIVATED: ${dorreVoItem.projectName} with identifier: ${dorreVoItem.getConstantId(context)}]"
                AppLog.getLogger()?.info(log)
                try {
                    FirebaseCrashlytics.getInstance().log(log)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }

                // Only items with a constant id touch this flag, setting it on activation and
                // clearing it on deactivation.
                recentlyCollectedHardcodedProjects = true
            } else {
                val log = "[FCDProjectManager] [PROJECT-ACTIVATED: ${dorreVoItem.projectName}]"
                AppLog.getLogger()?.info(log)
                try {
                    FirebaseCrashlytics.getInstance().log(log)
                } catch (e: IllegalStateException) {
                    AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                }
            }
        } else if (!active && isActive) {
            // Only deactivate after the cooldown of inactive checks has run out
            if (cooldown > 0) {
                cooldown--
            } else {
                isActive = false
                // stopTimer also flushes whatever is still buffered.
                stopTimer()
                if (dorreVoItem.hasConstantId()) {
                    val log = "[FCDProjectManager] [PROJECT-DEACTIVATED: ${dorreVoItem.projectName} with identifier: ${dorreVoItem.getConstantId(context)}]"
                    AppLog.getLogger()?.info(log)
                    try {
                        FirebaseCrashlytics.getInstance().log(log)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }

                    recentlyCollectedHardcodedProjects = false
                } else {
                    val log = "[FCDProjectManager] [PROJECT-DEACTIVATED: ${dorreVoItem.projectName}]"
                    AppLog.getLogger()?.info(log)
                    try {
                        FirebaseCrashlytics.getInstance().log(log)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }
                }
            }
        }
    }

    /**
     * Exact string match of the base32 geohash against the configured set, so precision must
     * match. It returns the raw match, so during cooldown it gives false while collection
     * continues.
     */
    fun checkActive(geoHash: GeoHash): Boolean {
        return dorreVoItem.geoHashes.contains(geoHash.toBase32()).also {
            setActive(it)
        }
    }

    /**
     * Returns true for an accepted fix even if its JSON conversion fails and nothing is buffered.
     */
    fun collectLocation(location: Location): Boolean {
        return if (isActive && ConnectivityUtils.isValidGpsFix(location, previousLocation)) {
            if (firstLocationInBuffer == null) {
                firstLocationInBuffer = location
            }

            try {
                val obj = ConnectivityUtils.toJson(context, location, dorreVoItem.shouldAddMatrix)
                synchronized(syncBufferObject) {
                    sendBuffer.add(obj)
                    lastLocationInBuffer = location
                }
            } catch (e: JSONException) {
                AppLog.logError("Exception occurred while converting location to Json$e")
            }

            previousLocation = location
            true
        } else {
            previousLocation = location
            false
        }
    }

    /**
     * Keys are i (buffered fixes), sid, u, v, ud, p, the optional # trip count and vt. A
     * JSONException stops the remaining puts and returns the object filled so far.
     */
    fun createLocationData(): JSONObject {
        val fcdInfo = JSONObject()
        try {
            fcdInfo.put("i", JSONArray(sendBuffer))
            // sid is the item's persistent id when it has an id prefix, otherwise the session id.
            fcdInfo.put("sid", if (dorreVoItem.hasConstantId()) dorreVoItem.getConstantId(context) else ConnectivityUtils.getSessionId(false))
            fcdInfo.put("u", 0)
            fcdInfo.put("v", "14.0")
            fcdInfo.put("ud", dateFormat.format(Date()))
            fcdInfo.put("p", dorreVoItem.projectName)
            if (dorreVoItem.shouldCount) {
                fcdInfo.put("#", dorreVoItem.getTripCount(context))
            }
            fcdInfo.put("vt", VehicleProfileStore.getInstance(context).currentProfile.getVehicleClassCode())
        } catch (e: JSONException) {
            AppLog.logError("Exception converting location to JSON: $e")
        }
        return fcdInfo
    }

    /**
     * Cancels any earlier job so only one loop runs. The first send comes one interval after
     * start, since interval is in seconds; for example, 10 gives 10000 ms.
     */
    fun startTimer() {
        sendDataJob?.cancel()
        sendDataJob = launchInScope(Dispatchers.IO) {
            delay(dorreVoItem.interval * 1000L)
            while (isActive) {
                sendLocations()
                delay(dorreVoItem.interval * 1000L)
            }
        }
    }

    /**
     * Checks the buffer under the lock and launches a flush; sendLocations takes the lock again
     * and launches its own post.
     */
    fun stopTimer() {
        sendDataJob?.cancel()
        synchronized(syncBufferObject) {
            if (sendBuffer.size > 0) {
                launchInScope(Dispatchers.IO) {
                    sendLocations()
                }
            }
        }
    }
}
