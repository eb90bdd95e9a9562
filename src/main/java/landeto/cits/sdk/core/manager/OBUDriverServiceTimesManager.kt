/*
 * Polls driver service times from the OBU proxy over the web socket. Once the client has asked for
 * them and the socket is ready, a request is sent at once and then every `interval` seconds on a
 * main-looper handler. Each request also arms a 2 s check that reports FAILED if no parsed
 * response has arrived by then. Replies come in wrapped; they are unwrapped and parsed, then
 * passed to the listener as SUCCESS with the data or FAILED with null.
 * checkStartGettingDriverServiceTimes lets a poll that was asked for before the socket was ready
 * begin later.
 */
package landeto.cits.sdk.core.manager

import android.os.Handler
import android.os.Looper
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.DriverServiceTimesListener
import landeto.cits.sdk.core.model.enums.RequestStatus
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.DriverServiceTimesRequest
import landeto.cits.sdk.core.model.response.DriverServiceTimes
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil

class OBUDriverServiceTimesManager(private val webSocketManager: CITSWebSocketManager) {

    companion object {
        private const val TAG = "OBUDriverServiceTimesManager"
    }

    var driverServiceTimesListener: DriverServiceTimesListener? = null
    /**
     * Seconds between requests, turned into milliseconds when posting: the default 60 gives a
     * delay of 60000 ms.
     */
    private var interval = 60
    private var intervalHandler: Handler? = null
    private var timeOutHandler = Handler(Looper.getMainLooper())
    private var driverServiceTimesEnable = false
    /**
     * Guards against starting a second polling loop. It is cleared only by
     * stopGettingDriverServiceTimes.
     */
    private var gettingDriverServiceTimesStarted = false
    /**
     * Cleared before each send and set by any parsed reply, whether it succeeded or failed.
     * checkResponse reads it 2 s after the send.
     */
    private var responseReceived = false


    private fun checkResponse() {
        if (!responseReceived) {
            CITSLogger.logInfo(TAG, "DriverServiceTimes Response Time Out")
            driverServiceTimesListener?.onMessageReceived(Pair(RequestStatus.FAILED, null))
        }
    }

    private fun checkWebSockedAndStartGettingDriverServiceTimes() {
        if (webSocketManager.readyToSend) {
            gettingDriverServiceTimesStarted = true
            // A fresh handler is made on each start, so stop can drop every pending poll by
            // clearing and nulling it.
            intervalHandler = Handler(Looper.getMainLooper())
            getDriverServiceTimes()
        }
    }

    private fun getDriverServiceTimes() {
        CITSLogger.logInfo(TAG, "Getting driver service times")
        requestDriverServiceTimes()
        // The method reschedules itself, so the loop runs until stopGettingDriverServiceTimes
        // removes the pending post and nulls the handler.
        intervalHandler?.postDelayed({
            getDriverServiceTimes()
        }, interval * 1000L)
    }

    private fun handleDriverServiceTimesResponse(message: String) {
        val driverServiceTimes = DriverServiceTimes.fromMessage(message)
        // If parsing gives null, responseReceived stays false, so the pending timeout reports
        // FAILED.
        driverServiceTimes?.let {
            responseReceived = true
            when (it.success) {
                true -> {
                    CITSLogger.logInfo(TAG, "DriverServiceTimes Successfully received")
                    driverServiceTimesListener?.onMessageReceived(Pair(RequestStatus.SUCCESS, it))
                }
                false -> {
                    CITSLogger.logInfo(TAG, "Receiving DriverServiceTimes error")
                    driverServiceTimesListener?.onMessageReceived(Pair(RequestStatus.FAILED, null))
                }
            }
        }
    }

    internal fun checkStartGettingDriverServiceTimes() {
        // Starts only if the client asked and no loop is running. If the socket is still not
        // ready, nothing happens and the call can be repeated.
        if (driverServiceTimesEnable && !gettingDriverServiceTimesStarted) {
            checkWebSockedAndStartGettingDriverServiceTimes()
        }
    }

    /**
     * Request Driver Service Times.
     */
    fun requestDriverServiceTimes() {
        responseReceived = false
        // A reply does not cancel this timeout; it only sets the flag that the timeout checks.
        timeOutHandler.postDelayed({
            checkResponse()
        }, 2000)
        webSocketManager.sendMessage(DriverServiceTimesRequest.driverServiceTimesRequest(), OBUProxyModule.DRIVER_SERVICE_TIMES)
    }

    /**
     * Start to get Driver Service Times if the client wants to get them
     */
    fun startGettingDriverServiceTimes(interval: Int = 60) {
        this.interval = interval
        driverServiceTimesEnable = true
        checkWebSockedAndStartGettingDriverServiceTimes()
    }

    /**
     * Stop to get Driver Service Times
     */
    fun stopGettingDriverServiceTimes() {
        // Only the interval loop is stopped. Any 2 s timeout already posted on timeOutHandler
        // still fires, and driverServiceTimesEnable stays true.
        intervalHandler?.removeCallbacksAndMessages(null)
        intervalHandler = null
        gettingDriverServiceTimesStarted = false
    }

    /**
     * Unwrap OBUProxy wrapper for Driver Service Times.
     * @param message wrapped string.
     */
    fun unwrapDrivingServiceTimesResponse(message: String) {
        val unwrapped = OBUProxyWrapperUtil.unwrapAsString(message)
        if (unwrapped != null) {
            handleDriverServiceTimesResponse(unwrapped)
        } else {
            CITSLogger.logError(TAG, "Error unwrapping driving service times message")
            driverServiceTimesListener?.onMessageReceived(Pair(RequestStatus.FAILED, null))
        }
    }
}
