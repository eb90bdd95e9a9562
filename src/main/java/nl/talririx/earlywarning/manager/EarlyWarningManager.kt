/*
 * A singleton that polls a server for early-warning notifications. start stores the client, builds
 * the user agent and schedules a Timer. On each tick the client's location is taken, falling back
 * to the last known one, and if it passes isValidLocation a downloader task runs on a
 * single-thread executor. A successful response is parsed, may change the polling interval (given
 * in seconds), and is passed to every registered listener. stop clears the client, cancels the
 * timer and any unfinished task, and responses that arrive afterwards are ignored.
 */
package nl.talririx.earlywarning.manager

import android.annotation.SuppressLint
import android.location.Location
import android.os.AsyncTask
import android.util.Log
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.network.EarlyWarningNotificationDownloaderTask
import nl.talririx.earlywarning.util.EarlyWarningNotificationUtils
import org.json.JSONException
import org.json.JSONObject

object EarlyWarningManager {

    /**
     * Thirty seconds in milliseconds; currentInterval is compared against it to choose the request
     * form.
     */
    const val DEFAULT_INTERVAL = 30000L

    private val earlyWarningNotificationListeners = Collections.synchronizedSet(
        HashSet<EarlyWarningNotificationListener>()
    )

    /**
     * Polls every second until a response supplies an interval; stop does not reset this value, so
     * a later start keeps the last interval.
     */
    private var currentInterval = TimeUnit.SECONDS.toMillis(1)

    var debugMode = false

    var client: EarlyWarningClient? = null
        private set

    private var earlyWarningNotificationDownloaderTask: EarlyWarningNotificationDownloaderTask? = null
    private var intervalTimer: Timer? = null
    private var isRunning = false
    private var sessionId: String?=null
    private var userAgent: String?=null

    private var lastEarlyWarningNotification: EarlyWarningNotification? = null

    internal var lastUserLocation: Location? = null

    /**
     * A single thread, so downloads run one after another in the order they were submitted.
     */
    private val earlyWarningNotificationDownloaderTaskExecutor: ExecutorService = Executors.newSingleThreadExecutor()


    private fun createUserAgent(earlyWarningClient: EarlyWarningClient?): String? {
        if (earlyWarningClient == null) {
            return null
        }
        // For example, name "App", version "1.2" and build 5 give "App/1.2 (5) EarlyWarningSDK/2.0
        // (30) Android".
        return (earlyWarningClient.clientName + "/" + earlyWarningClient.clientVersion + " (" + earlyWarningClient.clientBuildNumber + ")" + " EarlyWarningSDK/2.0 (30) Android")
    }

    /**
     * Synchronized on the object because it is called from the timer thread.
     */
    @SuppressLint("StaticFieldLeak")
    @Synchronized
    internal fun downloadNewEarlyWarningNotification(location: Location, featureExtraData : String?) {

        val downloaderTask: EarlyWarningNotificationDownloaderTask =
            object : EarlyWarningNotificationDownloaderTask() {
                override fun onError(responseCode: Int, errorMessage: String?) {
                    Log.e(
                        "EarlyWarningManager",
                        "ConnectionError [responseCode $responseCode] [errorMessage $errorMessage]"
                    )
                }

                override fun onSuccess(earlyWarningNotificationResult: JSONObject) {
                    onNewEarlyWarningNotificationDownloaded(earlyWarningNotificationResult)
                }
            }

        downloaderTask.setUserAgent(userAgent)
        downloaderTask.setSessionId(sessionId)

        // At exactly 30000 ms only the location is posted. Any other interval, including the
        // initial 1000 ms, also sends featureExtraData, which is null from the timer.
        if (currentInterval == DEFAULT_INTERVAL) {
            downloaderTask.setPostLocation(location)
        } else {
            downloaderTask.setPostData(location,featureExtraData)
        }

        downloaderTask.setDebugMode(debugMode)

        downloaderTask.executeOnExecutor(earlyWarningNotificationDownloaderTaskExecutor)

        // Only the newest task is kept, so stop can cancel only that one.
        earlyWarningNotificationDownloaderTask = downloaderTask

    }

    /**
     * A fresh TimerTask is built on each read because java.util.Timer refuses to schedule the same
     * TimerTask twice.
     */
    private val earlyWarningNotificationDownloaderTimerTask
        get() = object : TimerTask() {
            override fun run() {
                // After stop the client is null, so the previous location is reused.
                lastUserLocation = client?.currentUserLocation ?: lastUserLocation
                val location = lastUserLocation
                if (location != null && isValidLocation(location)) {
                    downloadNewEarlyWarningNotification(location, null)
                }
            }
        }

    internal fun isValidLocation(location: Location): Boolean {
        // Requires a bearing, a speed and an accuracy between 0 and 50 m inclusive; for example,
        // an accuracy of 65 is rejected.
        return location.hasBearing() && location.hasSpeed() && location.accuracy in 0.0f..50.0f
    }

    internal fun onNewEarlyWarningNotificationDownloaded(json: JSONObject) {

        // Drops results that finish after stop has run.
        if (!isRunning) {
            return
        }

        lastEarlyWarningNotification = EarlyWarningNotificationUtils.parseJSONObject(json)

        var interval = currentInterval

        // The server sends seconds: 30 becomes 30000 ms, which equals DEFAULT_INTERVAL and
        // switches to location-only posts. If parsing fails, the current interval is kept.
        if (json.has("interval")) {
            try {
                interval = json.getInt("interval").toLong()
                interval = TimeUnit.SECONDS.toMillis(interval)
            } catch (e: JSONException) {
                Log.e("EarlyWarningManager", "Exception getting field 'interval' from JSONObject: $e")
            }
        }

        // The timer is rescheduled only on a change; the new timer waits a full interval before
        // its first tick.
        if (interval != currentInterval) {
            currentInterval = interval
            restartTimer()
        }

        for (earlyWarningNotificationListener in earlyWarningNotificationListeners) {
            earlyWarningNotificationListener.onEarlyWarningNotificationUpdate(lastUserLocation, lastEarlyWarningNotification)
        }

    }

    private fun restartTimer() {

        // Cancels the old timer first so that two timers never run at once.
        stopTimer()

        val timer = Timer()
        timer.scheduleAtFixedRate(
            earlyWarningNotificationDownloaderTimerTask,
            currentInterval,
            currentInterval
        )

        intervalTimer = timer

    }

    private fun setClient(earlyWarningClient: EarlyWarningClient?) {
        client = earlyWarningClient
        userAgent = createUserAgent(earlyWarningClient)
        sessionId = client?.sessionId
    }

    private fun stopTimer() {
        intervalTimer?.cancel()
        intervalTimer = null
    }

    fun addEarlyWarningNotificationListener(earlyWarningNotificationListener: EarlyWarningNotificationListener) {
        earlyWarningNotificationListeners.add(earlyWarningNotificationListener)
    }

    fun removeEarlyWarningNotificationListener(earlyWarningNotificationListener: EarlyWarningNotificationListener) {
        earlyWarningNotificationListeners.remove(earlyWarningNotificationListener)
    }

    /**
     * A second call while running is ignored and does not replace the client.
     */
    fun start(earlyWarningClient: EarlyWarningClient) {

        if (isRunning) {
            return
        }

        setClient(earlyWarningClient)
        restartTimer()

        isRunning = true

        Log.i("EarlyWarningManager", "Starting manager")

    }

    fun stop() {

        if (!isRunning) {
            return
        }

        setClient(null)
        stopTimer()

        // Only an unfinished task is cancelled; cancel(true) allows its worker thread to be
        // interrupted.
        if (earlyWarningNotificationDownloaderTask != null && (earlyWarningNotificationDownloaderTask?.status != AsyncTask.Status.FINISHED)) {
            earlyWarningNotificationDownloaderTask?.cancel(true)
        }

        isRunning = false

        Log.i("EarlyWarningManager", "Stopping manager")

    }
}
