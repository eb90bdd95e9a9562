/*
 * Keeps one OkHttp WebSocket open and sends and receives text through it, with optional OBU proxy
 * wrapping, gzip compression and encryption chosen by the current CITSUrl and keys.
 * connectWebSocket stores the connection settings and opens a socket. The listener then accepts
 * callbacks only from that socket, runs the key exchange when encryption is on, and schedules a
 * reconnect after a failure. sendMessage holds back or queues outgoing messages until readyToSend
 * is true and any key exchange is done. The isRegistered and readyToSend setters flush the queued
 * messages when they change from false to true. Both Handlers post their reconnect runnables to
 * the main looper, and disconnectWebSocket cancels both.
 */
package landeto.cits.sdk.core.http

import android.content.Context
import android.os.Handler
import android.os.Looper
import landeto.cits.sdk.core.encryption.EncryptedMessageWrapper
import landeto.cits.sdk.core.encryption.EncryptionManager
import landeto.cits.sdk.core.extensions.CITSRegistration_ExtensionsKt
import landeto.cits.sdk.core.extensions.toByteString
import landeto.cits.sdk.core.extensions.toJSONObject
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.CITSUrl
import landeto.cits.sdk.core.model.data.CITSUrlEnum
import landeto.cits.sdk.core.model.data.getUrlString
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.OBUProxyHello
import landeto.cits.sdk.core.model.request.OBUProxyUpdateModules
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class CITSWebSocketManager(val context: Context) {

    private var activeWebsocket: WebSocket? = null
    private var apiKey: String? = null
    private lateinit var baseURL: CITSUrl
    private var environmentKey: String? = null
    var isRegistered: Boolean = false
        set(value) {
            // Only a real change from false to true flushes the queue, so setting true twice does
            // not resend anything.
            if (field != value) {
                field = value

                if (value) {
                    // Iterate through the queue and send each message
                    val iterator = messageQueue.iterator()
                    while (iterator.hasNext()) {
                        val (message, obuProxyType) = iterator.next()
                        // The flush passes registrationMessage false, so a message that still
                        // cannot go out is logged and not queued again; in both cases the iterator
                        // removes it.
                        this.sendMessage(
                            message = message,
                            obuProxyType = obuProxyType,
                            force = false,
                            registrationMessage = false,
                            skipObuProxyWrapping = false,
                            registrationQueueMessageWrapper = null
                        )
                        iterator.remove() // Safely remove the message after sending
                    }
                }
            }
        }
    private lateinit var messageCallback: CITSWebSocketMessageCallback
    private var pingIntervalMs: Long = 0
    var readyToSend: Boolean = false
        set(value) {
            // Only the change from false to true sends the single held registration message, and
            // only if one is queued.
            if (field != value) {
                field = value

                if (value) {
                    registrationQueue?.let {
                        sendMessage(
                            message = it.first,
                            obuProxyType = it.second,
                            force = false,
                            registrationMessage = false,
                            skipObuProxyWrapping = false,
                            registrationQueueMessageWrapper = null
                        )
                    }
                    // The slot is cleared whether or not the send succeeded, so the held message
                    // is tried once.
                    registrationQueue = null
                }
            }
        }
    /**
     * The lazy userAgent reads this on first use, so a later change is not reflected there.
     */
    var registration: CITSRegistration? = null
    /**
     * Holds at most one message; a newer queued registration replaces the older one.
     */
    private var registrationQueue: Pair<String, OBUProxyModule?>? = null
    private var sessionId: String? = null
    /**
     * Counts failures in a row; onFailure increments it, and onOpen or onClosed reset it to zero.
     */
    private var subsequentFailedReconnects: Int = 0
    var totalReceived = 0
    var totalTransmitted = 0
    var usingOBUProxy: Boolean = false
    private val retryHandler = Handler(Looper.getMainLooper())
    private val obuHelloHandler = Handler(Looper.getMainLooper())
    /**
     * Computed once on first access, when onOpen sets up encryption, from the registration at that
     * moment.
     */
    private val userAgent by lazy { CITSRegistration_ExtensionsKt.generateUserAgent(registration) }
    private val messageQueue: MutableList<Pair<String, OBUProxyModule?>> = mutableListOf()
    private val encryptionManager = EncryptionManager()


    // -------- ┌∩┐( * o * )┌∩┐ Functions ┌∩┐( * O * )┌∩┐ --------
    fun sendMessage(
        message: String?,
        obuProxyType: OBUProxyModule? = null,
        force: Boolean = false,
        registrationMessage: Boolean = false,
        skipObuProxyWrapping: Boolean = false,
        registrationQueueMessageWrapper: ((String) -> String?)? = null
    ): Boolean {

        // A null message is not sent, logged or counted, and the method returns false.
        message ?: return false
        var modifiedMessage: String = message

        // Behind the OBU proxy every message must name a module type; without one it is refused
        // before anything is counted.
        if (usingOBUProxy) {
            message.let {
                obuProxyType ?: run {
                    CITSLogger.logError(
                        message = "Error: OBU proxy is active but no OBUProxyMessageType was specified, message was not sent",
                        tag = TAG,
                    )
                    return false
                }
                modifiedMessage = OBUProxyWrapperUtil.wrapMessage(it, obuProxyType)
            }
        }

        // Counts the unwrapped message bytes in the platform default charset, not the wrapped or
        // compressed bytes actually sent.
        totalTransmitted += message.toByteArray().size

        // A message is held back when the socket is not ready and not forced. It is also held
        // back, even when forced, while encryption is on and the key exchange is unfinished.
        if ((!readyToSend && !force) || (encryptionEnabled && !encryptionManager.isKeyExchangedDone)) {
            // The optional wrapper function transforms the raw message before it is stored; if it
            // returns null, the raw message is kept.
            if (registrationMessage && skipObuProxyWrapping) {
                // Queued messages keep their unwrapped form, they are wrapped again when resent
                val queuedMessage = registrationQueueMessageWrapper?.invoke(message) ?: message
                CITSLogger.logInfo(
                    message = "[OBU: $usingOBUProxy] Not sending registration through websocket because there was no connection. [message $queuedMessage] added to registration queue.",
                    tag = TAG,
                )
                registrationQueue = Pair(queuedMessage, obuProxyType)
                return false
            } else if (registrationMessage) {
                val queuedMessage = registrationQueueMessageWrapper?.invoke(message) ?: message
                CITSLogger.logInfo(
                    message = "[OBU: $usingOBUProxy] Not sending message through websocket because there was no connection. [message $queuedMessage] added to queue.",
                    tag = TAG,
                )
                messageQueue.add(Pair(queuedMessage, obuProxyType))
                return false
            } else {
                CITSLogger.logInfo(
                    message = "[OBU: $usingOBUProxy] Not sending message through websocket because there was no connection. [message $modifiedMessage].",
                    tag = TAG,
                )
                return false
            }
        }

        CITSLogger.logInfo(
            message = "[OBU: $usingOBUProxy] Sending message through websocket [message $modifiedMessage] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
            tag = TAG,
        )

        // Returns the result of WebSocket.send, which reports whether OkHttp enqueued the frame;
        // with no active socket the result is false.
        return activeWebsocket?.run {

            val usesGzip = baseURL.usesGzip

            if (usesGzip) {
                // Compressed and encrypted messages are gzipped as UTF-8 and encrypted, and the
                // wrapper goes out as a Gson JSON text frame. Compressed plain messages go out as
                // a binary gzip frame.
                if (encryptionEnabled) {
                    send(Gson().toJson(encryptionManager.encrypt(compress(modifiedMessage, Charsets.UTF_8))))
                } else {
                    send(compress(modifiedMessage, Charset.defaultCharset()))
                }

            } else {
                // Without gzip, the message is sent as text, either as the encrypted wrapper in
                // JSON or as the message itself.
                if (encryptionEnabled) send(Gson().toJson(encryptionManager.encrypt(modifiedMessage))) else send(modifiedMessage)
            }
        } ?: false
    }

    /**
     * Converts the JSON to its string form and never skips wrapping or uses a queue wrapper; a
     * null object yields false.
     */
    fun sendMessage(
        message: JSONObject?,
        obuProxyType: OBUProxyModule? = null,
        force: Boolean = false,
        registrationMessage: Boolean = false
    ) = sendMessage(
        message = message?.toString(),
        obuProxyType = obuProxyType,
        force = force,
        registrationMessage = registrationMessage,
        skipObuProxyWrapping = false,
        registrationQueueMessageWrapper = null,
    )

    /**
     * With encryption active, the binary frame holds UTF-8 JSON of an EncryptedMessageWrapper
     * whose decrypted payload is gzip. Otherwise the frame itself is gzip.
     */
    private fun decompressMessage(somethingCompressed: ByteString): String {
        return if (encryptionEnabled && encryptionManager.isKeyExchangedDone) {
            val gson = Gson()
            val messageWrapper =
                gson.fromJson(somethingCompressed.utf8(), EncryptedMessageWrapper::class.java)
            decompress(encryptionManager.decrypt(messageWrapper))
        } else {
            decompress(somethingCompressed.toByteArray())
        }
    }

    /**
     * The isInitialized check lets this be read before the first connectWebSocket without throwing
     * on the lateinit baseURL.
     */
    private val encryptionEnabled get() = ::baseURL.isInitialized && baseURL.usesEncryption && environmentKey != null

    /**
     * The first failure in a row uses the low cap of 15 s; from the second failure on, the cap is
     * 45 s.
     */
    private fun getMaxReconnectDelay() =
        if (subsequentFailedReconnects > 1) MAX_RECONNECT_DELAY_SECONDS_HIGH else MAX_RECONNECT_DELAY_SECONDS_LOW

    /**
     * Only CITSUrlEnum values can enable the V2 hello; any other CITSUrl uses the V1 form.
     */
    private val obuProxyV2: Boolean
        get() = baseURL is CITSUrlEnum &&
            (baseURL as CITSUrlEnum).usesObuProxyV2

    /**
     * nextInt(max - 5) + 5 gives whole seconds from 5 up to max - 1. With the low cap that is 5 to
     * 14 s (5000 to 14000 ms), and with the high cap 5 to 44 s.
     */
    private fun getReconnectDelay() =
        (Random().nextInt(getMaxReconnectDelay() - MIN_RECONNECT_DELAY_SECONDS) + MIN_RECONNECT_DELAY_SECONDS) * 1000L

    /**
     * Removes the pending reconnect that sendOBUHello scheduled, so the current socket is kept.
     */
    internal fun cancelOBURetryHandler() {
        CITSLogger.logInfo(
            message = "Canceling OBU Hello retry handler",
            tag = TAG,
        )
        obuHelloHandler.removeCallbacksAndMessages(null)
    }

    fun connectWebSocket(
        baseURL: CITSUrl,
        usingOBUProxy: Boolean,
        messageCallback: CITSWebSocketMessageCallback,
        apiKey: String? = null,
        pingIntervalMs: Long? = null,
        environmentKey: String? = null
    ) {
        // Closing and nulling the previous socket first makes its late callbacks fail the identity
        // check in the listener.
        disconnectWebSocket("New connection")

        CITSLogger.logInfo(
            message = "Connecting new websocket..",
            tag = TAG,
        )

        this.baseURL = baseURL
        this.apiKey = apiKey
        this.usingOBUProxy = usingOBUProxy
        this.messageCallback = messageCallback
        // A null or negative interval becomes 0, which disables OkHttp's automatic pings.
        this.pingIntervalMs = if (pingIntervalMs != null && pingIntervalMs >= 0) pingIntervalMs else 0L
        this.environmentKey = environmentKey

        if (encryptionEnabled && this.environmentKey == null) {
            CITSLogger.logError(
                message = "Can't connect the websocket without an environmentKey when using an encrypted url",
                tag = TAG
            )
            return
        }

        // newBuilder shares the companion client's pool and timeouts and changes only the ping
        // interval for this socket.
        val client = okHttpClient
            .newBuilder()
            .pingInterval(this.pingIntervalMs, TimeUnit.MILLISECONDS)
            .build()

        val request = Request.Builder().run {
            url(baseURL.getUrlString(context))
            // The API key header is added only for a non-empty key.
            if (!apiKey.isNullOrEmpty()) {
                addHeader("be-mobile-api-key", apiKey)
            }
            if (encryptionEnabled) {
                // Encrypted connections send the same user agent string that onOpen later passes
                // to the encryption setup.
                addHeader("User-Agent", CITSRegistration_ExtensionsKt.generateUserAgent(registration))
            }
            build()
        }

        activeWebsocket = client.newWebSocket(request, webSocketListener)
    }

    /**
     * Also used by connectWebSocket before every new connection, so it must leave the manager
     * ready to reconnect.
     */
    fun disconnectWebSocket(reason: String = "") {
        CITSLogger.logInfo(
            message = "Websocket disconnected manually.${if (reason.isNotEmpty()) " Reason: $reason" else ""}",
            tag = TAG,
        )
        // Code 1000 is a normal closure. Nulling the field right after means onClosed for this
        // socket is ignored, so messageCallback.onDisconnected is not called for a manual
        // disconnect.
        activeWebsocket?.close(1000, reason)
        activeWebsocket = null
        readyToSend = false
        // Clearing the key state forces a fresh key exchange on the next connection.
        encryptionManager.reset()
        retryHandler.removeCallbacksAndMessages(null)
        obuHelloHandler.removeCallbacksAndMessages(null)
    }

    fun sendOBUHello(moduleGroups: List<String>, sessionId: String?) {
        // The session id is stored even when the method returns early below.
        this.sessionId = sessionId

        if (sessionId == null || registration == null) return

        // Acts as a timeout: unless cancelOBURetryHandler or disconnectWebSocket removes this
        // first, the socket is rebuilt with the same settings after 5 to 14 or 5 to 44 seconds.
        obuHelloHandler.postDelayed({
            connectWebSocket(
                baseURL,
                usingOBUProxy,
                messageCallback,
                apiKey,
                pingIntervalMs,
                environmentKey
            )
        }, getReconnectDelay())

        // registration is checked for null above, so the non-null assertion holds on this path.
        val json = if (obuProxyV2) {
            OBUProxyHello.getJSONObjectV2(
                appClientId = registration!!.fleetClientId,
                sessionID = sessionId,
                moduleGroups = moduleGroups,
                shareTripInformation = registration?.vehicleMetaData?.shareTripInformation
                    ?: false,
            )
        } else {
            OBUProxyHello.getJSONObject(sessionID = sessionId)
        }

        // force bypasses readyToSend, which onOpen leaves false behind the OBU proxy. An
        // unfinished encrypted key exchange still blocks the hello, and it is not queued.
        sendMessage(
            message = json,
            obuProxyType = OBUProxyModule.NONE,
            force = true,
            registrationMessage = false
        )
    }

    /**
     * Not forced, so before readyToSend is true the update is dropped and the method returns
     * false.
     */
    @Throws(JSONException::class)
    fun updateOBUProxyModuleGroups(moduleGroups: List<String>): Boolean {
        val json = OBUProxyUpdateModules.getJsonObject(moduleGroups)

        return sendMessage(
            message = json,
            obuProxyType = OBUProxyModule.CLIENT_UPDATE,
            force = false,
            registrationMessage = false
        )
    }
    // -------- ┌∩┐( * o * )┌∩┐ Functions ┌∩┐( * O * )┌∩┐ --------


    // -------- Okhttp ----------------------------------------------------------------------------
    private val webSocketListener = object : WebSocketListener() {
        // Every callback first drops events from any socket other than the current one, so a
        // replaced connection cannot change state.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket != activeWebsocket) return
            totalReceived += response.toString().toByteArray().size
            subsequentFailedReconnects = 0

            CITSLogger.logInfo(
                message = "WebSocket connected [response $response] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
                tag = TAG,

            )

            // With encryption on, onConnected waits until the peer's first reply completes the key
            // exchange in onMessage.
            if (encryptionEnabled) {
                environmentKey?.run {
                    encryptionManager.setup(userAgent, this)
                    webSocket.send(encryptionManager.startKeyExchange().toByteString())
                }
            } else {
                messageCallback.onConnected()
            }

            // Behind the OBU proxy or with encryption, readiness is not set here; it comes from
            // the key exchange or from a caller setting readyToSend.
            if (!usingOBUProxy && !encryptionEnabled) {
                readyToSend = true
            }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket != activeWebsocket) return
            totalReceived += text.toByteArray().size

            // While the key exchange is pending, the first incoming text frame is taken as the
            // peer's key reply rather than as a message.
            if (encryptionEnabled && !encryptionManager.isKeyExchangedDone) {
                encryptionManager.completeKeyExchange(text.toByteString())
                readyToSend = true
                messageCallback.onConnected()
                return
            }

            // Encrypted text frames carry a JSON EncryptedMessageWrapper whose decrypted payload
            // is gzip. Plain text frames are passed through unchanged.
            val message = if (encryptionEnabled && encryptionManager.isKeyExchangedDone) {
                val messageWrapper = Gson().fromJson(text, EncryptedMessageWrapper::class.java)
                decompress(encryptionManager.decrypt(messageWrapper))
            } else {
                text
            }
            // toJSONObject can yield null for non-JSON text; the log then shows type null, and the
            // raw message is still delivered.
            val jsonObject = message.toJSONObject()

            CITSLogger.logInfo(
                message = "Text message received [type ${jsonObject?.opt("type")}] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
                tag = TAG,
            )

            messageCallback.onMessage(message)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            if (webSocket != activeWebsocket) return
            totalReceived += bytes.toByteArray().size

            // While the key exchange is pending, the first binary frame is taken as the key reply,
            // in the same way as for text frames.
            if (encryptionEnabled && !encryptionManager.isKeyExchangedDone) {
                encryptionManager.completeKeyExchange(bytes)
                readyToSend = true
                messageCallback.onConnected()
                return
            }

            val message = decompressMessage(bytes)

            CITSLogger.logInfo(
                message = "Binary message received [decompressed $message] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
                tag = TAG,
            )

            messageCallback.onMessage(message)
        }

        // A remote close resets the failure count and key state, and it does not schedule a
        // reconnect.
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (webSocket != activeWebsocket) return
            totalReceived += reason.toByteArray().size
            subsequentFailedReconnects = 0
            encryptionManager.reset()

            CITSLogger.logInfo(
                message = "Websocket disconnected [code $code] [reason $reason] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
                tag = TAG,
            )

            readyToSend = false
            messageCallback.onDisconnected()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (webSocket != activeWebsocket) return
            // response can be null, and then its string "null" adds 4 bytes to the count.
            totalReceived += response.toString().toByteArray().size
            subsequentFailedReconnects++

            CITSLogger.logError(
                message = "WebSocket connection failed: [throwable $t] [response $response] | totalReceived[$totalReceived] | totalTransmitted[$totalTransmitted]",
                tag = TAG,
            )
            readyToSend = false
            messageCallback.onDisconnected()

            // Each failure schedules one reconnect on the main looper. A new connectWebSocket or
            // disconnectWebSocket clears the pending one.
            retryHandler.postDelayed({
                connectWebSocket(
                    baseURL,
                    usingOBUProxy,
                    messageCallback,
                    apiKey,
                    pingIntervalMs,
                    environmentKey
                )
            }, getReconnectDelay())
        }
    }

    companion object {
        private const val TAG = "WebSocketManager"

        private const val MIN_RECONNECT_DELAY_SECONDS = 5
        private const val MAX_RECONNECT_DELAY_SECONDS_LOW = 15
        private const val MAX_RECONNECT_DELAY_SECONDS_HIGH = 45
        private const val CONNECTION_TIMEOUT = 10000L

        /**
         * One client is shared by all managers; each connection derives from it, so these
         * 10-second timeouts and retry setting apply to every socket.
         */
        private val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            readTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            writeTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
            retryOnConnectionFailure(true)
        }.build()

        /**
         * Gzips the string's bytes in the given charset. The string length only sizes the buffer's
         * initial capacity.
         */
        fun compress(string: String, charsets: Charset): ByteString {
            val baos = ByteArrayOutputStream(string.length)
            val os: OutputStream = GZIPOutputStream(baos)
            os.write(string.toByteArray(charsets))
            // Closing the GZIP stream writes the trailer, so it must happen before the buffer is
            // read.
            os.close()

            val out: ByteString = ByteString.of(*baos.toByteArray())
            baos.close()
            return out
        }

        /**
         * Reads the gzip stream in 32-byte chunks until read returns -1, then decodes all the
         * bytes as UTF-8. Input that is not valid gzip makes the stream throw.
         */
        fun decompress(compressed: ByteArray): String {
            val bais = ByteArrayInputStream(compressed)
            val gis = GZIPInputStream(bais, 32)
            // Collect all bytes first so characters split across reads decode correctly
            val out = ByteArrayOutputStream()
            val data = ByteArray(32)
            var bytesRead: Int

            while (gis.read(data).also { bytesRead = it } != -1) {
                out.write(data, 0, bytesRead)
            }

            gis.close()
            bais.close()
            return String(out.toByteArray(), Charsets.UTF_8)
        }
    }
}
