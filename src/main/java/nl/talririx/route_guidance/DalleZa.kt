/*
 * Runs one process-wide route-guidance session over a websocket and reports its progress to a
 * single DalleZaListener. initialize stores the route, key, listener and event filter, then opens
 * the socket with dalleZaWebsocketMessageListener, which passes every text frame to
 * handleMessages. Server replies drive a handshake: CONNECT stores the guidanceId and sends
 * InitMessage with activeRoute, and the INIT reply then sends StartMessage. alterRoute keeps its
 * route pending until an ALTERROUTE reply with success true promotes it to activeRoute.
 * Notifications are decoded and forwarded to the listener, and stop sends StopMessage when a
 * session id exists, resets state and disconnects.
 */
package nl.talririx.route_guidance

import okhttp3.Response
import com.google.gson.Gson
import nl.talririx.route_guidance.extensions.toJSONObject
import nl.talririx.route_guidance.interfaces.DalleZaListener
import nl.talririx.route_guidance.interfaces.DalleZaWebSocketMessageListener
import nl.talririx.route_guidance.logger.DalleZaLogger
import nl.talririx.route_guidance.managers.DalleZaSocketManager
import nl.talririx.route_guidance.models.data.ETA
import nl.talririx.route_guidance.models.data.Route
import nl.talririx.route_guidance.models.data.WebSocketEvent
import nl.talririx.route_guidance.models.data.messages.AlterRouteMessage
import nl.talririx.route_guidance.models.data.messages.InitMessage
import nl.talririx.route_guidance.models.data.messages.PingMessage
import nl.talririx.route_guidance.models.data.messages.PongMessage
import nl.talririx.route_guidance.models.data.messages.ResponseMessage
import nl.talririx.route_guidance.models.data.messages.StartMessage
import nl.talririx.route_guidance.models.data.messages.StopMessage
import nl.talririx.route_guidance.models.data.notifications.EtaNotification
import nl.talririx.route_guidance.models.data.notifications.InvalidLocationNotification
import nl.talririx.route_guidance.models.data.notifications.ReRouteTriggerNotification
import nl.talririx.route_guidance.models.data.payloads.AlterRoutePayload
import nl.talririx.route_guidance.models.data.payloads.InitPayload
import nl.talririx.route_guidance.models.enums.CommandStates
import nl.talririx.route_guidance.models.enums.EventTypes
import nl.talririx.route_guidance.models.enums.MessageTypes
import nl.talririx.route_guidance.models.enums.WebSocketBaseURL
import nl.talririx.route_guidance.models.enums.WebSocketEvents

/**
 * The constructor is private, so the only instance comes from getInstance and all callers share
 * its state.
 */
class DalleZa private constructor() {

    /**
     * The setter sorts route parts only when the value differs, so assigning the same route again
     * skips both the sort and the store; this route is what the CONNECT branch sends in
     * InitMessage.
     */
    internal var activeRoute: Route? = null
        set(value) {
            if (field != value) {
                value?.sortRouteParts()
                field = value
            }
        }

    /**
     * Holds the route sent by alterRoute until the ALTERROUTE reply; a second alterRoute call
     * before that reply overwrites it.
     */
    private var alterRoute: Route? = null
        set(value) {
            if (field != value) {
                value?.sortRouteParts()
                field = value
            }
        }

    /**
     * The listener hears onETAChanged only when the new value is non-null and unequal to the
     * stored one, so a repeated ETA event with identical fields produces no callback.
     */
    private var eta: ETA? = null
        set(value) {
            if (field != value) {
                field = value

                value?.let {
                    dalleZaListener?.onETAChanged(it)
                }
            }
        }

    private var dalleZaListener: DalleZaListener? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private val gson: Gson by lazy {
        Gson()
    }

    internal val webSocketManager = DalleZaSocketManager()

    /**
     * Read only inside initialize, so a change affects the next connection and not one already
     * open.
     */
    var baseUrl: WebSocketBaseURL = WebSocketBaseURL.STAGING

    companion object {
        private const val ERROR_RESPONSE_KEY = "error"
        private const val SUCCESS_RESPONSE_KEY = "success"
        private const val TAG = "DalleZa"

        @Volatile
        private var instance: DalleZa? = null

        /**
         * The first unsynchronized read of the volatile field skips the lock once the instance
         * exists; the second check inside synchronized keeps two racing threads from each creating
         * one.
         */
        fun getInstance(): DalleZa {
            return run {
                instance ?: synchronized(this) {
                    instance ?: DalleZa().also {
                        instance = it
                    }
                }
            }
        }
    }

    /**
     * Comes from CONNECT and RECONNECT replies and is cleared by a STOP reply; the setter mirrors
     * every change into webSocketManager, and stop treats an empty value as no session.
     */
    private var guidanceId = ""
        set(value) {
            if (field != value) {
                field = value
                webSocketManager.guidanceId = value
            }
        }

    private var apiKey = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Turns socket callbacks into WebSocketEvent values; onFailed passes null code and message
     * when there is no Response.
     */
    private val dalleZaWebsocketMessageListener = object : DalleZaWebSocketMessageListener {
        override fun onClose() {
            dalleZaListener?.onWebSocketStatusChanged(WebSocketEvent(WebSocketEvents.CLOSED))
        }

        override fun onConnected(response: Response) {
            dalleZaListener?.onWebSocketStatusChanged(WebSocketEvent(WebSocketEvents.CONNECTED, response.code, response.message))
        }

        override fun onFailed(response: Response?) {
            dalleZaListener?.onWebSocketStatusChanged(WebSocketEvent(WebSocketEvents.FAILED, response?.code, response?.message))
        }

        override fun onMessage(message: String) {
            handleMessages(message)
        }
    }

    /**
     * Sent to the server in InitPayload, so only these event types are requested; initialize
     * replaces the list.
     */
    private var relevantEvents = arrayListOf(EventTypes.REROUTE_TRIGGER, EventTypes.INVALID_LOCATION_STATE_EVENT, EventTypes.ETA_EVENT)

    fun initialize(
        route: Route,
        apiKey: String,
        vehicleId: String,
        dalleZaListener: DalleZaListener,
        relevantEvents: ArrayList<EventTypes> = arrayListOf(EventTypes.REROUTE_TRIGGER, EventTypes.INVALID_LOCATION_STATE_EVENT, EventTypes.ETA_EVENT)
    ) {
        this.apiKey = apiKey
        this.dalleZaListener = dalleZaListener
        this.relevantEvents = relevantEvents
        // activeRoute is set before connecting because the CONNECT reply immediately reads it to
        // build InitMessage.
        this.activeRoute = route
        webSocketManager.connectWebSocket(baseUrl, apiKey, vehicleId, "", dalleZaWebsocketMessageListener)
    }

    fun alterRoute(route: Route) {
        val payload = AlterRoutePayload(true,0, route)
        val message = AlterRouteMessage(payload, guidanceId)
        // The route is sent first and only stored as pending afterwards; activeRoute changes only
        // in the ALTERROUTE branch of handleMessages.
        webSocketManager.sendMessage(message)
        this.alterRoute = route
    }

    fun retryConnection() {
        webSocketManager.retryConnection()
    }

    fun stop() {
        // StopMessage is sent only when a guidanceId was received; setDefaults does not clear
        // guidanceId.
        if (guidanceId.isNotEmpty())
            webSocketManager.sendMessage(StopMessage(guidanceId))

        setDefaults()
        webSocketManager.disconnectWebSocket()
    }

    private fun setDefaults() {
        this.dalleZaListener = null
        this.apiKey = ""
        this.activeRoute = null

        DalleZaLogger.logInfo(TAG, "Values reset to default (listener, apiKey, activeRoute).")
    }

    internal fun handleMessages(message: String) {
        // Input that toJSONObject cannot parse is logged and dropped without notifying the
        // listener.
        val returnedObject = message.toJSONObject() ?: return DalleZaLogger.logInfo(TAG, "Can't handle message received from websocket.")

        // All three conditions must hold, for example
        // {"success":false,"error":"...","command":"RECONNECT"}; a success:false reply without an
        // error key falls through to the command branch instead.
        if (returnedObject.has(SUCCESS_RESPONSE_KEY) && !returnedObject.getBoolean(SUCCESS_RESPONSE_KEY) && returnedObject.has(ERROR_RESPONSE_KEY)) { // Probably error.
            val error = gson.fromJson(returnedObject.getString(ERROR_RESPONSE_KEY), nl.talririx.route_guidance.models.data.Error::class.java)
            DalleZaLogger.logInfo(TAG, "Websocket error with [code: ${error.code}, [title: ${error.title}] and [details: ${error.detail}]")

            if (returnedObject.has(MessageTypes.COMMAND.type)) {
                // Among error replies only a RECONNECT command triggers an action; any other
                // command in an error reply is ignored.
                val commandToPerform = gson.fromJson(returnedObject.getString(MessageTypes.COMMAND.type), CommandStates::class.java) as CommandStates?
                when (commandToPerform) {
                    CommandStates.RECONNECT -> retryConnection() // let's retry automatically
                    else -> {}
                }
            }
        } else if (returnedObject.has(MessageTypes.COMMAND.type)) { // Probably command.
            // A command that Gson maps to null is logged and dropped.
            val commandData = gson.fromJson(returnedObject.getString(MessageTypes.COMMAND.type), CommandStates::class.java) as CommandStates?
                ?: return DalleZaLogger.logInfo(TAG, "Unknown command received from websocket.")

            when (commandData) {
                CommandStates.CONNECT ->  {
                    DalleZaLogger.logInfo(TAG, "Connected with websocket.")
                    val data = gson.fromJson(message, ResponseMessage::class.java)
                    guidanceId = data?.guidanceId ?: ""

                    // The manager is flagged connected before InitMessage is sent.
                    webSocketManager.isConnected = true

                    // Without a route no InitMessage goes out, so INIT and START never follow.
                    if (activeRoute != null)
                        webSocketManager.sendMessage(InitMessage(guidanceId, InitPayload(activeRoute!!, relevantEvents)))
                    else
                        DalleZaLogger.logError(TAG,"Wanted to INIT the route guidance service, but no route was available. Cleared too soon?")
                }
                CommandStates.INIT -> {
                    DalleZaLogger.logInfo(TAG,"Route initialized with websocket.")
                    // The INIT reply is what starts guidance, completing the CONNECT, INIT, START
                    // sequence.
                    webSocketManager.sendMessage(StartMessage(guidanceId))
                }
                CommandStates.START -> DalleZaLogger.logInfo(TAG,"Route started with websocket.")
                CommandStates.STOP -> {
                    DalleZaLogger.logInfo(TAG,"Route stopped with websocket.")
                    guidanceId = ""
                }
                CommandStates.ALTERROUTE -> {
                    val data = gson.fromJson(message, ResponseMessage::class.java)
                    // Only an explicit true replaces the active route; false or a missing success
                    // keeps the current one, and the pending route is dropped in both cases.
                    val isReplacing = data?.success == true

                    if (isReplacing)
                        activeRoute = alterRoute

                    alterRoute = null

                    DalleZaLogger.logInfo(TAG,"Alternative route initiated with websocket and ${if (isReplacing) "the route is replace" else "the route isn't replace"}")
                }
                CommandStates.PING -> {
                    DalleZaLogger.logInfo(TAG,"Ping synced with websocket.")
                    // Each PING is answered with a PONG, and each PONG below with a PING, so every
                    // received message in the exchange produces one reply.
                    webSocketManager.sendMessage(PongMessage(guidanceId))
                }
                CommandStates.UPDATELOCATION -> DalleZaLogger.logInfo(TAG,"Location synced with websocket.")
                CommandStates.RECONNECT ->  {
                    DalleZaLogger.logInfo(TAG,"Reconnected with websocket.")
                    val data = gson.fromJson(message, ResponseMessage::class.java)
                    guidanceId = data?.guidanceId ?: ""
                    // A reply whose success is not true marks the manager disconnected and
                    // immediately asks for another retry.
                    webSocketManager.isConnected = data.success == true
                    if (data.success != true) retryConnection()
                }
                CommandStates.PONG -> {
                    DalleZaLogger.logInfo(TAG,"Pong synced with websocket.")
                    webSocketManager.sendMessage(PingMessage(guidanceId))
                }
            }
        } else if (returnedObject.has(MessageTypes.TYPE.type)) { // Probably notification.
            // Frames with no command key but a type key are treated as notifications.
            val eventType = gson.fromJson(returnedObject.getString(MessageTypes.TYPE.type), EventTypes::class.java)

            when (eventType) {
                EventTypes.REROUTE_TRIGGER -> {
                    DalleZaLogger.logInfo(TAG,"reroute trigger event [response: $message]")
                    val data = gson.fromJson(message, ReRouteTriggerNotification::class.java).event
                    dalleZaListener?.onRerouteTrigger(data)
                }
                EventTypes.INVALID_LOCATION_STATE_EVENT -> {
                    DalleZaLogger.logInfo(TAG,"Invalid location event [response: $message]")
                    val data = gson.fromJson(message, InvalidLocationNotification::class.java).event
                    dalleZaListener?.onInvalidLocation(data)
                }
                EventTypes.ETA_EVENT -> {
                    DalleZaLogger.logInfo(TAG,"New ETA event [response: $message]")
                    val data = gson.fromJson(message, EtaNotification::class.java).event
                    // Assigned through the eta setter, so the listener hears only changed ETAs
                    // rather than every event.
                    eta = ETA(data.realEta, data.predictedEta, data.optimalEta, data.optimalTtMs,data.realTtMs,data.predictedTtMs,data.delayMs)
                }
                else -> {
                    // Event types without a handler reach the listener as the raw JSON text tagged
                    // UNKNOWN.
                    dalleZaListener?.onNotificationReceived(returnedObject.toString(), EventTypes.UNKNOWN)
                }
            }
        } else {
            // Frames with neither a command nor a type key are forwarded the same way.
            dalleZaListener?.onNotificationReceived(returnedObject.toString(), EventTypes.UNKNOWN)
        }
    }
}
