/*
 * Turns device locations into GPS position messages over the WebSocket, throttled by elapsed time,
 * speed change and heading change. A location provider (the custom one if set, else the default
 * manager) hands each fix to onLocationChanged on a coroutine scope that exists from onStart to
 * onStop. Each accepted fix is sent directly, sent via the OBU proxy, or appended to locationQueue
 * when the socket is not ready. The queue is drained by a polling job that allowedToQueue starts,
 * and onStop tries to flush it before shutdown. Shared state is guarded by the task's monitor, and
 * draining is also guarded by a mutex.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import android.location.Location
import android.util.Log
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.CITSEventManager
import landeto.cits.sdk.core.manager.CITSLocationManager
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.GPSPoint
import landeto.cits.sdk.core.model.response.special.PositionRate
import landeto.cits.sdk.core.utils.CITSRuntimeInfo
import landeto.cits.sdk.core.utils.LocationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONObject

internal class GPSTask(
    context: Context,
    webSocketManager: CITSWebSocketManager,
    private val eventManager: CITSEventManager
) : BaseCITSTask(context, webSocketManager) {

    /**
     * When false, onLocationChanged drops every fix without sending, queuing or updating the last
     * known or 25 m locations.
     */
    var isFcdAllowed = true

    /**
     * True schedules the background drain via resetQueueCheckJob and false cancels both jobs;
     * fixes already queued stay in locationQueue either way.
     */
    var allowedToQueue: Boolean = false
        set(value) {
            field = value
            CITSLogger.logInfo(TAG, "allowedToQueue = $value")
            if (value) {
                resetQueueCheckJob()
            } else {
                cancelQueueJobs()
            }
        }

    /**
     * Pending fixes in arrival order, guarded by synchronized(this) when appended by
     * onLocationChanged and when peeked or removed by sendAllLocationsFromQueue.
     */
    internal val locationQueue: MutableList<Location> = ArrayList()

    /**
     * Lets only one drain run at a time, so the onStop flush and the polling job cannot send the
     * same head item concurrently.
     */
    private val queueDrainMutex = Mutex()

    /**
     * Base interval for the default rule; shouldLocationBeSentNow raises it to at least
     * MIN_SENDING_DELAY_MS.
     */
    internal var defaultSendingInterval: Long = DEFAULT_SENDING_DELAY_MS

    /**
     * When non-null, replaces both the custom and the default interval rule.
     */
    var overrideSendingDelayMs: Long? = null

    /**
     * sendQueueJob runs ResetQueueSendCoroutine, and resetSendQueueJob is the 30 s timer that
     * starts it.
     */
    private var sendQueueJob: Job? = null
    private var resetSendQueueJob: Job? = null

    private var lastSentLocation: Location? = null
    var lastKnownLocation: Location? = null
        /**
         * Copies to LocationInfo.currentLocation only on a change, so assigning an equal value
         * does nothing.
         */
        private set(value) {
            if (field != value) {
                field = value
                LocationInfo.currentLocation = value
            }
        }
    private var last25MLocation: Location? = null
        set(value) {
            if (field != value) {
                field = value
                value?.also { eventManager.onLocationUpdate(it) }
            }
        }

    /**
     * Set by handleCustomSendIntervalResponse; the counter grows by customSendingIntervalMs per
     * interval send, and custom mode ends once it reaches the timeout.
     */
    private var useCustomLocationSendingInterval = false
    private var customSendingIntervalMs: Long = 0
    private var customSendingIntervalTimeoutMs: Long = 0
    private var customSendingIntervalTimeoutCounter: Long = 0

    private var coroutineScope: CoroutineScope? = null

    private val defaultLocationProvider: CITSLocationProvider = CITSLocationManager(context)

    private var customLocationProvider: CITSLocationProvider? = null

    /**
     * Stops the previous custom provider before replacing it; while running, restarts so the new
     * provider, or the default one when null, takes over.
     */
    fun setCustomLocationProvider(customLocationProvider: CITSLocationProvider?) {
        this.customLocationProvider?.stop()
        this.customLocationProvider = customLocationProvider
        if (isRunning) {
            startCorrectLocationProvider()
        }
    }

    /**
     * Runs each fix on coroutineScope; after onStop the scope is null, so the safe call skips the
     * fix.
     */
    private val locationCallback = fun(location: Location) {
        runCatching { coroutineScope?.launch { onLocationChanged(location) } }
            .onFailure { CITSLogger.logInfo(TAG, "Failed restarting coroutine scope") }
    }

    override val TAG: String = "LocationCollection"

    private fun addLocationToQueue(location: Location) {
        locationQueue.add(location)
    }

    private fun cancelQueueJobs() {
        CITSLogger.logInfo(TAG, "Canceling resetSendQueueJob and sendQueueJob")
        resetSendQueueJob?.cancel()
        resetSendQueueJob = null

        sendQueueJob?.cancel()
        sendQueueJob = null
    }

    /**
     * 0 until service registration is initialized.
     */
    private val providerId: Long
        get() = if (isServiceRegistrationInitialized()) {
            serviceRegistration.clientInfo.providerId
        } else 0

    /**
     * Holds the task monitor for the whole decision, so lastSentLocation, the queue and the
     * interval counters change together.
     */
    internal fun onLocationChanged(location: Location) {
        synchronized(this) {
            if (isFcdAllowed) {
                if (!isServiceRegistrationInitialized()) {
                    CITSLogger.logInfo(TAG, "Not sending location, registration is not initialized")
                    return
                }
                if (shouldLocationBeSentNow(location, lastSentLocation)) {
                    // The OBU proxy path never queues unless registration forces CITS FCD.
                    if (webSocketManager.usingOBUProxy && !serviceRegistration.forceCITSFcd) {
                        webSocketManager.sendMessage(
                            GPSPoint.getGPSPositionString(location),
                            OBUProxyModule.GPS
                        )
                    } else {
                        // Parsed as (ready && queue empty) || !allowedToQueue: with queuing off
                        // the fix is sent even if the socket is not ready, and with queuing on a
                        // non-empty queue makes new fixes wait behind older ones to keep their
                        // order.
                        if (webSocketManager.readyToSend && locationQueue.isEmpty() || !allowedToQueue) {
                            webSocketManager.sendMessage(
                                GPSPoint.generateCitsGPSPosition(
                                    location, sessionId, providerId, sendVehiclePosition = false
                                )
                            )
                        } else {
                            addLocationToQueue(location)
                        }
                    }
                    // Set even when the fix was only queued, so throttling also spaces out queued
                    // fixes.
                    lastSentLocation = location
                    CITSRuntimeInfo.lastSentLocationTimestamp = System.currentTimeMillis()
                }

                // Check if custom interval moves to standard interval
                if (useCustomLocationSendingInterval) {
                    // Runs after the counter was bumped in shouldLocationBeSentNow; e.g. a 1000 ms
                    // rate with a 5000 ms timeout ends after five interval sends.
                    if (customSendingIntervalTimeoutCounter >= customSendingIntervalTimeoutMs) {
                        resetCustomInterval()
                    }
                }

                // We need new location every 25 meters
                last25MLocation?.apply {
                    // Only a move of 25 m or more from the current anchor replaces it and fires
                    // onLocationUpdate; the first fix becomes the anchor directly.
                    if (distanceTo(location) >= 25) {
                        last25MLocation = location
                    }
                } ?: run { last25MLocation = location }

                lastKnownLocation = location
            } else {
                CITSLogger.logInfo(TAG, "Not sending location, isFcdAllowed is false")
            }
        }
    }

    /**
     * Cancels any pending timer and the running poller, then launches a fresh
     * ResetQueueSendCoroutine after 30 s; while coroutineScope is null nothing is launched.
     */
    internal fun resetQueueCheckJob() {
        resetSendQueueJob?.cancel()
        resetSendQueueJob = coroutineScope?.launch {
            CITSLogger.logInfo(TAG, "Resetting queue check job.")
            sendQueueJob?.cancel()
            delay(30.seconds)
            sendQueueJob = coroutineScope?.launch {
                ResetQueueSendCoroutine()
            }
        }
    }

    /**
     * Peeks the head under the monitor and removes it only after a successful send, so a failed
     * send returns false and leaves that fix queued; returns true once the queue is empty.
     */
    internal suspend fun sendAllLocationsFromQueue(): Boolean {
        queueDrainMutex.withLock {
        while (true) {
            val next = synchronized(this) { locationQueue.firstOrNull() } ?: break
            // Queued fixes go out with sendVehiclePosition = true, while live sends use false.
            val sent = webSocketManager.sendMessage(
                GPSPoint.generateCitsGPSPosition(
                    next, sessionId, providerId, sendVehiclePosition = true
                )
            )

            if (!sent) return false

            // Artificial delay between messages
            delay(200.milliseconds)

            // The head is still the fix just sent, because removal happens only while holding
            // queueDrainMutex and onLocationChanged only appends.
            synchronized(this) { locationQueue.removeFirst() }
        }
        }
        return true
    }

    /**
     * Checks the interval first, then speed, then heading; the first rule met returns true.
     */
    private fun shouldLocationBeSentNow(location: Location, lastSentLocation: Location?): Boolean {
        synchronized(this) {
            if (lastSentLocation == null) {
                CITSLogger.logDebug(TAG, "Sending location because no previous location was sent")
                return true
            }
            // Compares the fixes' own timestamps, not the wall clock; abs also covers fixes that
            // arrive out of order.
            val timeDiff = abs(location.time - lastSentLocation.time)


            // Chooses which send interval to use
            overrideSendingDelayMs?.let { interval ->
                if (timeDiff >= interval) {
                    CITSLogger.logDebug(
                        TAG, "Sending location because override send interval " +
                                "of $interval ms passed"
                    )
                    return true
                }
            } ?: run {
                // Reached only when overrideSendingDelayMs is null, because the let block yields
                // Unit when an override is set but not yet due.
                if (useCustomLocationSendingInterval) {
                    if (timeDiff >= customSendingIntervalMs) {
                        // Counts custom-mode time in interval steps rather than in real elapsed
                        // time.
                        customSendingIntervalTimeoutCounter += customSendingIntervalMs
                        CITSLogger.logDebug(
                            TAG, "Sending location because custom send interval " +
                                    "of $customSendingIntervalMs ms passed"
                        )
                        return true
                    }
                } else {
                    // E.g. a defaultSendingInterval of 200 becomes 500, and 3000 stays 3000.
                    val sendingDelay = max(defaultSendingInterval, MIN_SENDING_DELAY_MS)
                    if (timeDiff >= sendingDelay) {
                        CITSLogger.logDebug(
                            TAG, "Sending location because send interval " +
                                    "of $sendingDelay ms passed"
                        )
                        return true
                    }
                }
            }

            // Checks if speed difference is met for sending
            if (location.hasSpeed() && lastSentLocation.hasSpeed()) {
                // Converts m/s to km/h; the difference is signed, so only a rise in speed can
                // reach the threshold, e.g. 10 to 15 m/s gives 18 km/h.
                val speedDeltaKmh = (location.speed - lastSentLocation.speed) * 3.6
                if (speedDeltaKmh >= serviceConfiguration.serviceSettings.speedDiffKmH) {
                    CITSLogger.logDebug(
                        TAG, "Sending location because speed threshold " +
                                "of ${serviceConfiguration.serviceSettings.speedDiffKmH} kmh passed"
                    )
                    return true
                }
            }

            // Checks if heading difference is met for sending
            if (location.hasBearing() && lastSentLocation.hasBearing()) {
                // Smallest angle between the two bearings, e.g. 350 and 10 degrees give min(20,
                // 340) = 20.
                val bearingDelta = minOf(
                    (location.bearing - lastSentLocation.bearing + 360) % 360,
                    (lastSentLocation.bearing - location.bearing + 360) % 360
                )
                if (bearingDelta >= serviceConfiguration.serviceSettings.headingDiff) {
                    CITSLogger.logDebug(
                        TAG, "Sending location because bearing threshold " +
                                "of ${serviceConfiguration.serviceSettings.headingDiff} degrees passed"
                    )
                    return true
                }
            }
            return false
        }
    }

    /**
     * Stops both providers before starting one, so only one delivers to locationCallback.
     */
    private fun startCorrectLocationProvider() {
        defaultLocationProvider.stop()
        customLocationProvider?.stop()

        customLocationProvider?.run {
            // Start custom provider
            start(locationCallback)
        } ?: run {
            // Default to our location provider
            defaultLocationProvider.start(locationCallback)
        }
    }

    /**
     * Replaces any old scope first; reassigning allowedToQueue re-runs its setter so the queue
     * poller starts in the new scope.
     */
    override fun onStart() {
        coroutineScope?.cancel()
        coroutineScope = CoroutineScope(Dispatchers.Default)
        allowedToQueue = allowedToQueue
        startCorrectLocationProvider()
        CITSLogger.logInfo(TAG, "Started")
    }

    /**
     * Blocks the caller until the queue is drained or a send fails, then tears down the providers
     * and the scope; unsent fixes remain in locationQueue.
     */
    override fun onStop() = runBlocking<Unit> {
        sendAllLocationsFromQueue()
        defaultLocationProvider.stop()
        customLocationProvider?.stop()
        resetCustomInterval()
        // Also clears LocationInfo.currentLocation through the setter.
        lastKnownLocation = null
        coroutineScope?.cancel()
        coroutineScope = null
        CITSLogger.logInfo(TAG, "Stopped")
    }

    /**
     * Rate and timeout arrive in nanoseconds, e.g. a rate of 1,000,000,000 becomes a 1000 ms
     * interval; a rate below 1 or a parse error is logged and leaves the current mode unchanged.
     */
    fun handleCustomSendIntervalResponse(jsonObject: JSONObject) {
        try {
            val positionRate = PositionRate(jsonObject)

            if (positionRate.rate < 1) {
                Log.e(TAG, "Invalid position rate received: ${positionRate.rate}")
                return
            }

            // Saves tracking interval and duration for which custom interval will be enabled
            useCustomLocationSendingInterval = true
            customSendingIntervalMs =
                TimeUnit.NANOSECONDS.toMillis(positionRate.rate)
            customSendingIntervalTimeoutMs =
                TimeUnit.NANOSECONDS.toMillis(positionRate.timeout)
            customSendingIntervalTimeoutCounter = 0L
        } catch (e: Exception) {
            Log.e(TAG, "Error", e)
        }
    }

    /**
     * Only the flag and counter reset; customSendingIntervalMs and the timeout keep their last
     * values.
     */
    fun resetCustomInterval() {
        useCustomLocationSendingInterval = false
        customSendingIntervalTimeoutCounter = 0L
    }

    companion object {
        const val DEFAULT_SENDING_DELAY_MS = 3000L
        const val MIN_SENDING_DELAY_MS = 500L
    }
}
