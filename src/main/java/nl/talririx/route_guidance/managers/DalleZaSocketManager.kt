/*
 * Keeps one OkHttp WebSocket to a configured base URL, sending objects as JSON and passing
 * received text, or gzip-decompressed binary frames, to a listener. connectWebSocket stores the
 * URL, API key, vehicle id, guidance id and listener, and must run before reConnectWebSocket or
 * retryConnection, which read those lateinit fields. Messages sent while isConnected is false are
 * queued and flushed once it becomes true. A failure schedules a retry on a main-thread handler
 * after five seconds. Up to three retries keep the guidance id; after that, a fresh connection is
 * opened without it.
 */
package nl.talririx.route_guidance.managers

import android.os.Handler
import android.os.Looper

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import com.google.gson.Gson

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

import nl.talririx.route_guidance.interfaces.DalleZaWebSocketMessageListener
import nl.talririx.route_guidance.logger.DalleZaLogger
import nl.talririx.route_guidance.models.data.messages.ReconnectMessage
import nl.talririx.route_guidance.models.enums.WebSocketBaseURL

import okio.ByteString

class DalleZaSocketManager {
    private var webSocket: WebSocket? = null
    private lateinit var dalleZaWebSocketMessageListener: DalleZaWebSocketMessageListener
    private lateinit var webSocketBaseURL : WebSocketBaseURL
    private lateinit var apiKey : String
    private lateinit var vehicleId : String
    var guidanceId: String = ""
    /**
     * Counts retries made with the guidance id and is reset only when isConnected turns true. With
     * a guidance id present, three failures in a row use retries 1 to 3, and the fourth falls back
     * to a connection without it.
     */
    private var retryCount = 0
    /**
     * FIFO store of messages given to sendMessage while isConnected is false; they are kept as
     * objects and turned into JSON only when flushed.
     */
    private val messagingQue: Queue<Any> = LinkedList()
    var isConnected: Boolean = false
        set(value) {
            // Assigning the same value is ignored, so the queue is flushed and retryCount reset
            // only on a false-to-true change.
            if (field == value) return
            // The field is set before flushing, so each queued message passed back through the
            // public sendMessage sees a connected state and is sent instead of being queued again.
            field = value
            if (value) {
                while (!messagingQue.isEmpty()) {
                    sendMessage(messagingQue.poll())
                }
                retryCount = 0
            }
        }

    /**
     * Retries run on the main looper; removeCallbacksAndMessages(null) cancels any pending retry.
     */
    val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Sends message through websocket.
     */
    fun sendMessage(message: Any?): Boolean {
        if (message == null) {
            DalleZaLogger.logInfo(TAG, "message failed to send")
            return false
        }
        // While not connected, the message is queued and false is returned, even though it may
        // still go out later.
        if (!isConnected) {
            messagingQue.add(message)
            return false
        }

        // Gson turns the object into JSON; a String argument becomes a quoted JSON string, not the
        // raw text.
        return sendMessage(Gson().toJson(message))
    }

    private fun sendMessage(message: String): Boolean {
        DalleZaLogger.logInfo(TAG, "Sending message through websocket [message ${message}]")
        // A null socket counts as a failure; send returning true only means OkHttp enqueued the
        // text.
        return if (webSocket?.send(message) == true) {
            DalleZaLogger.logInfo(TAG, "message send successful")
            true
        } else {
            DalleZaLogger.logInfo(TAG, "message failed to send")
            false
        }
    }

    /**
     * Creates and starts the WebSocket connection.
     */
    fun connectWebSocket(webSocketBaseURL: WebSocketBaseURL, apiKey: String, vehicleId: String, guidanceId: String = "", messageListener: DalleZaWebSocketMessageListener) {
        // Closing any existing socket first also cancels pending retries, so only one connection
        // is held.
        disconnectWebSocket("New connection")
        DalleZaLogger.logInfo(TAG, "Connecting new websocket..")
        this.webSocketBaseURL = webSocketBaseURL
        this.apiKey = apiKey
        this.vehicleId = vehicleId
        this.guidanceId = guidanceId
        dalleZaWebSocketMessageListener = messageListener
        val requestBuilder = Request.Builder()
            .url(webSocketBaseURL.url)
            .addHeader(BE_MOBILE_API_KEY_PARAMETER, apiKey)
        // The guidance id header is added only when one is given; retryConnection's fallback
        // passes none, which also clears the stored guidanceId.
        if (guidanceId.isNotEmpty()) {
            requestBuilder.addHeader(GUIDANCE_ID, guidanceId)
        }
        requestBuilder
            .addHeader(VEHICLE_ID, vehicleId)

        // newWebSocket returns at once; the outcome arrives later through webSocketListener.
        webSocket = okHttpClient.newWebSocket(requestBuilder.build(), webSocketListener)
    }

    /**
     * Disconnects the websocket.
     */
    fun disconnectWebSocket(reason: String = "") {
        DalleZaLogger.logInfo(TAG, "Websocket disconnected manually." + if(reason.isNotEmpty()) " Reason: $reason" else "")
        // Code 1000 is the normal-closure status.
        webSocket?.close(1000, reason)
        isConnected = false
        webSocket = null
        retryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Retries the websocket connection.
     */
    fun reConnectWebSocket() {
        disconnectWebSocket("Reconnect")
        DalleZaLogger.logInfo(TAG, "Reconnecting  to websocket.")
        // Reuses the values stored by the last connectWebSocket, so calling this before any
        // connection throws on uninitialised lateinit fields.
        connectWebSocket(webSocketBaseURL, apiKey, vehicleId, guidanceId, dalleZaWebSocketMessageListener)
    }

    private val webSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            DalleZaLogger.logInfo(TAG, "Text message received [text ${text}]")
            dalleZaWebSocketMessageListener.onMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are treated as gzip data; decompress throws on anything else.
            val decompressedMessage = decompress(bytes.toByteArray())
            DalleZaLogger.logInfo(
                TAG,
                "Binary message received [decompressed ${decompressedMessage}]"
            )
            dalleZaWebSocketMessageListener.onMessage(decompressedMessage)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            DalleZaLogger.logInfo(TAG, "Websocket disconnected [code ${code}] [reason ${reason}]")
            // Only the flag and the listener are updated here; no retry is scheduled for a closed
            // socket.
            isConnected = false
            dalleZaWebSocketMessageListener.onClose()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            DalleZaLogger.logError(
                TAG,
                "WebSocket connection failed: [throwable ${t}] [response ${response}]"
            )
            isConnected = false
            // The retry is scheduled before the listener hears of the failure.
            retryConnection()
            dalleZaWebSocketMessageListener.onFailed(response)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            DalleZaLogger.logInfo(TAG, "WebSocket connected [response ${response}]")
            // The socket is stored when the connection starts; a socket that is no longer the
            // current one is ignored here.
            if (webSocket !== this@DalleZaSocketManager.webSocket) return
            // Cancels any retry still pending from an earlier failure.
            retryHandler.removeCallbacksAndMessages(null)
            dalleZaWebSocketMessageListener.onConnected(response)
            if (guidanceId.isNotEmpty()) {
                // This uses the private String overload, so the reconnect message is sent even
                // while isConnected is false.
                sendMessage(Gson().toJson(ReconnectMessage(guidanceId)))
            }
        }

    }

    /**
     * Schedules a reconnect; falls back to a fresh connection without guidance id
     * once the retries are used up or no guidance id is known.
     */
    fun retryConnection() {
        retryHandler.postDelayed({
            DalleZaLogger.logInfo(TAG, "Waited $RECONNECT_DELAY ms to reconnect websocket and retry count is $retryCount")
            // Example: with guidanceId set and retryCount 2, this is the third retry, so the count
            // becomes 3 and the guidance id is kept. At the next failure, 3 < 3 is false and the
            // else branch runs.
            if (retryCount < RETRY_COUNT && guidanceId.isNotEmpty()) {
                retryCount++
                reConnectWebSocket()
            } else {
                // Omitting guidanceId resets it to empty, so later failures keep taking this
                // branch until a guidance id is set again.
                connectWebSocket(webSocketBaseURL, apiKey, vehicleId, messageListener = dalleZaWebSocketMessageListener)
            }
        }, RECONNECT_DELAY)
    }

    companion object {
        private const val VEHICLE_ID = "vehicleID"
        private const val GUIDANCE_ID = "guidanceID"
        private const val BE_MOBILE_API_KEY_PARAMETER = "be-mobile-api-key"
        private const val TAG = "DalleZaSocketManager"
        private const val CONNECTION_TIMEOUT =10000L
        private const val RETRY_COUNT = 3
        private const val RECONNECT_DELAY = 5000L

        /**
         * Reads the gzip stream in 32-byte chunks and decodes the whole result as UTF-8. Input
         * that is not gzip, including an empty array, raises an IOException before anything is
         * returned.
         */
        fun decompress(compressed: ByteArray): String {
            val bis = ByteArrayInputStream(compressed)
            val gis = GZIPInputStream(bis, 32)
            val outputStream = ByteArrayOutputStream()
            var size: Int
            val data = ByteArray(32)
            while (gis.read(data).also { size = it } != -1) {
                outputStream.write(data, 0, size)
            }
            gis.close()
            bis.close()
            return String(outputStream.toByteArray(), Charsets.UTF_8)
        }

        /**
         * Shared by all instances. It pings every 30 seconds so a dead connection is reported
         * through onFailure, and its connect, read and write timeouts are each 10 seconds.
         */
        private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .build()
    }
}
