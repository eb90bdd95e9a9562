/*
 * Keeps one OkHttp WebSocket open to a base URL with an API key, sends commands as Gson JSON and
 * hands incoming text or gzip binary frames to a listener. connectWebSocket must run first because
 * it fills the lateinit URL, key and listener that reconnects reuse. Commands sent while
 * isConnected is false wait in a FIFO queue that setConnected drains when the flag turns true.
 * While reconnect is set, a failure schedules a new connection on the main looper, and each
 * disconnect cancels pending retries.
 */
package com.landeto.hypervisor.managers

import android.os.Handler
import android.os.Looper

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import com.landeto.hypervisor.interfaces.HypervisorWebSocketMessageListener
import com.landeto.hypervisor.models.data.commands.BaseInteractionCommand
import com.landeto.hypervisor.models.data.commands.ConnectCommand
import com.landeto.hypervisor.models.data.commands.ReconnectCommand
import com.landeto.hypervisor.models.enums.HypervisorWebSocketBaseURL
import com.landeto.hypervisor_core.logger.HypervisorLogger
import com.landeto.hypervisor_core.utils.DateUtil
import com.google.gson.Gson

import okio.ByteString

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

class HypervisorSocketManager {
    /**
     * Pending commands in arrival order; filled by sendMessage while disconnected and emptied only
     * by setConnected(true).
     */
    private val messagingQue: Queue<Any> = LinkedList()
    private lateinit var webSocketBaseURL: HypervisorWebSocketBaseURL
    private lateinit var apiKey: String
    /**
     * Changed only through setConnected; the calls inside this class pass only false, so it
     * becomes true only when a caller outside the class sets it.
     */
    var isConnected = false
        private set
    /**
     * Null after disconnect; onOpen compares it by identity so callbacks from a replaced socket
     * are dropped.
     */
    private var webSocket: WebSocket? = null
    private lateinit var hypervisorWebSocketMessageListener: HypervisorWebSocketMessageListener
    /**
     * Empty means no trip; otherwise sent in the reconnect command and copied into queued commands
     * whose tripId is empty.
     */
    var routeId: String = ""
    /**
     * While false, onFailure does nothing: no log, retry or listener call. connectWebSocket resets
     * it to true.
     */
    var reconnect: Boolean = true
    val retryHandler = Handler(Looper.getMainLooper())

    /**
     * Returns true only when the JSON reached the socket; false also covers a null command and a
     * command queued while disconnected, which is sent later rather than lost.
     */
    fun sendMessage(command: Any?): Boolean {
        val message = command
        if (message == null) {
            HypervisorLogger.logInfo(
                TAG,
                "message failed to send"
            )
            return false
        }
        if (!isConnected) {
            messagingQue.add(message)
            return false
        }

        val gson = Gson()
        val jsonString = gson.toJson(message)

        return sendMessage(jsonString)
    }

    /**
     * Skips the isConnected check, so onOpen can send its handshake before the flag is set; with
     * no socket the result is null and this returns false.
     */
    private fun sendMessage(message: String): Boolean {
        HypervisorLogger.logInfo(
            TAG,
            "Sending message through websocket [message $message]"
        )
        val result = webSocket?.send(message)
        if (result == true) {
            HypervisorLogger.logInfo(
                TAG,
                "message send successful"
            )
            return true
        } else {
            HypervisorLogger.logInfo(
                TAG,
                "message failed to send"
            )
            return false
        }
    }

    /**
     * Closes with the normal-closure code 1000, drops the socket reference and cancels every
     * pending retry, so a scheduled reconnect cannot reopen a socket closed on purpose.
     */
    fun disconnectWebSocket(reason: String = "") {
        HypervisorLogger.logInfo(
            TAG,
            "${if (reason.isNotEmpty()) "$reason Reason: " else ""}Websocket disconnected manually."
        )
        webSocket?.close(1000, reason)
        setConnected(false)
        webSocket = null
        retryHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Tears down any previous socket first; the key is appended after '?' as the only query
     * parameter.
     */
    fun connectWebSocket(
        webSocketBaseURL: HypervisorWebSocketBaseURL,
        apiKey: String,
        messageListener: HypervisorWebSocketMessageListener
    ) {
        disconnectWebSocket(reason = "New connection")
        HypervisorLogger.logInfo(
            TAG,
            "Connecting new websocket.."
        )

        this.webSocketBaseURL = webSocketBaseURL
        this.apiKey = apiKey
        this.hypervisorWebSocketMessageListener = messageListener
        this.reconnect = true

        val url = webSocketBaseURL.url + "?$BE_MOBILE_API_KEY_PARAMETER=$apiKey"
        val request = Request.Builder().apply { url(url) }.build()
        webSocket = Companion.okHttpClient.newWebSocket(request, webSocketListener)
    }

    /**
     * Requires an earlier connectWebSocket, since the lateinit URL, key and listener throw if
     * never set.
     */
    fun reConnectWebSocket() {
        disconnectWebSocket(reason = "Reconnect")
        HypervisorLogger.logInfo(
            TAG,
            "Reconnecting  to websocket."
        )
        connectWebSocket(webSocketBaseURL, apiKey, hypervisorWebSocketMessageListener)
    }

    private val webSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            HypervisorLogger.logInfo(
                TAG,
                "WebSocket connected [response $response]"
            )
            // A socket that was since dropped or replaced is ignored.
            if (webSocket !== this@HypervisorSocketManager.webSocket) return
            this@HypervisorSocketManager.webSocket = webSocket
            // With a routeId the server gets a ReconnectCommand carrying it as tripId, otherwise a
            // ConnectCommand; both carry the current time formatted by DateUtil.
            hypervisorWebSocketMessageListener.onConnected(response)
            if (routeId.isNotEmpty()) {
                Gson().toJson(
                    ReconnectCommand(
                        tripId = routeId,
                        datetime = DateUtil.dataFormatter.format(Calendar.getInstance().time)
                    )
                ).let { sendMessage(it) }
            } else {
                Gson().toJson(
                    ConnectCommand(
                        datetime = DateUtil.dataFormatter.format(Calendar.getInstance().time)
                    )
                ).let { sendMessage(it) }
                //connection message
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            HypervisorLogger.logInfo(
                TAG,
                "Text message received [text $text]"
            )
            hypervisorWebSocketMessageListener.onMessage(text)
        }

        // Binary frames are gunzipped into UTF-8 text and reach the same listener method as text
        // frames.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val text = decompress(bytes.toByteArray())
            HypervisorLogger.logInfo(
                TAG,
                "Binary message received [decompressed $text]"
            )
            hypervisorWebSocketMessageListener.onMessage(text)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            HypervisorLogger.logInfo(
                TAG,
                "Websocket disconnected [code $code] [reason $reason]"
            )
            // Later commands now queue; unlike onFailure, no reconnect is scheduled here.
            setConnected(false)
            hypervisorWebSocketMessageListener.onClose()
        }


        override fun onFailure(webSocket: WebSocket, throwable: Throwable, response: Response?) {
            if (reconnect) {
                HypervisorLogger.logError(
                    TAG,
                    "WebSocket connection failed: [throwable $throwable] [response $response]"
                )
                setConnected(false)
                // Runs after RECONNECT_DELAY (5000 ms) with the stored settings; connectWebSocket
                // disconnects first, which also removes any other pending retry.
                retryHandler.postDelayed({
                    HypervisorLogger.logInfo(
                        TAG,
                        "Waited ${RECONNECT_DELAY.toInt()} ms to reconnect websocket"
                    )
                    if (routeId.isNotEmpty()) {
                        reConnectWebSocket()
                    } else {
                        connectWebSocket(
                            this@HypervisorSocketManager.webSocketBaseURL,
                            this@HypervisorSocketManager.apiKey,
                            this@HypervisorSocketManager.hypervisorWebSocketMessageListener
                        )
                    }

                }, RECONNECT_DELAY)
                // The listener hears of the failure at once, before the delayed retry runs.
                hypervisorWebSocketMessageListener.onFailed(response)
            }
        }
    }

    /**
     * Acts only on a change; on false to true it drains the queue in FIFO order, filling an empty
     * tripId with routeId. Each command goes back through the public sendMessage, which now sends
     * instead of requeueing, and a failed send there is not requeued.
     */
    fun setConnected(isConnected: Boolean) {
        if (this.isConnected != isConnected) {
            this.isConnected = isConnected
            if (this.isConnected) {
                while (messagingQue.isNotEmpty()) {
                    val message = messagingQue.poll()
                    if (message is BaseInteractionCommand) {
                        if (message.tripId.isEmpty()) {
                            message.tripId = routeId
                        }
                    }
                    sendMessage(message)
                }
            }
        }
    }

    companion object {
        private const val CONNECTION_TIMEOUT = 10000L
        private const val RECONNECT_DELAY = 5000L
        private const val BE_MOBILE_API_KEY_PARAMETER = "be-mobile-api-key"
        private const val TAG = "HypervisorSocketManager"
        private val okHttpClient: OkHttpClient =

            OkHttpClient.Builder().apply {
                connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                readTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                writeTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
                // ping the server every 30 seconds
                pingInterval(30L, TimeUnit.SECONDS)
            }.build()


        /**
         * Reads the gzip stream in 32-byte chunks until read returns -1, then decodes all bytes as
         * UTF-8; input without a gzip header makes GZIPInputStream throw an IOException.
         */
        fun decompress(compressed: ByteArray): String {
            val byteArrayInputStream = ByteArrayInputStream(compressed)
            val gzipInputStream = GZIPInputStream(byteArrayInputStream, 32)
            val outputStream = ByteArrayOutputStream()
            val bytes = ByteArray(32)
            var size = gzipInputStream.read(bytes)
            while (size != -1) {
                outputStream.write(bytes, 0, size)
                size = gzipInputStream.read(bytes)
            }
            gzipInputStream.close()
            byteArrayInputStream.close()
            return String(outputStream.toByteArray(), Charsets.UTF_8)
        }


    }
}
