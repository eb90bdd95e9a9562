/*
 * Runs one CITS client session: it keeps the configuration and registration, opens the websocket
 * either directly or through an OBU proxy, registers the device with timed retries, and routes
 * each incoming message to the matching manager or task. In direct mode, start leads to
 * startService, then requestPriorityAndRegistration, then connectWebSocket; onConnected calls
 * registerDevice, and the registration-done reply starts the CITS tasks. In proxy mode, start
 * connects the websocket and onConnected sends an OBU hello; the hello reply calls startService,
 * and registration is sent once obuConnectionManager reports the device connection. enableOBUProxy
 * must be called before start, because start and the connect callback branch on usingOBUProxy.
 * restart, updateRegistration and sessionId read lateinit properties, so they need start to have
 * run first.
 */
package landeto.cits.sdk.core.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import landeto.cits.sdk.core.extensions.isCITSEvent
import landeto.cits.sdk.core.extensions.runOnMainThread
import landeto.cits.sdk.core.extensions.isCancelRouteResponse
import landeto.cits.sdk.core.extensions.isClientUpdateResponse
import landeto.cits.sdk.core.extensions.isConnectionStatusUpdate
import landeto.cits.sdk.core.extensions.isCustomGPSInterval
import landeto.cits.sdk.core.extensions.isDriverServiceTimesResponse
import landeto.cits.sdk.core.extensions.isHealthCheckResponse
import landeto.cits.sdk.core.extensions.isOBUHelloResponse
import landeto.cits.sdk.core.extensions.isOBUTypeCITS
import landeto.cits.sdk.core.extensions.isOBUTypeCompany
import landeto.cits.sdk.core.extensions.isOBUTypeEcho
import landeto.cits.sdk.core.extensions.isOBUTypeFleetDispatchMessage
import landeto.cits.sdk.core.extensions.isOBUTypeFleetMetadata
import landeto.cits.sdk.core.extensions.isOBUTypeGPS
import landeto.cits.sdk.core.extensions.isOBUTypeJob
import landeto.cits.sdk.core.extensions.isOBUTypeNavigation
import landeto.cits.sdk.core.extensions.isOBUTypeTruckParking
import landeto.cits.sdk.core.extensions.isPingRequest
import landeto.cits.sdk.core.extensions.isRegistrationDone
import landeto.cits.sdk.core.extensions.isRouteStoppedNotification
import landeto.cits.sdk.core.extensions.isSetRouteResponse
import landeto.cits.sdk.core.extensions.isSlowMovingVehicleEvent
import landeto.cits.sdk.core.extensions.isSpeedTrapEventResponse
import landeto.cits.sdk.core.extensions.isSyncRequest
import landeto.cits.sdk.core.extensions.isTLCPriorityResponse
import landeto.cits.sdk.core.extensions.isTimestamp
import landeto.cits.sdk.core.extensions.isTyrePressureMeasurement
import landeto.cits.sdk.core.extensions.isWelcome
import landeto.cits.sdk.core.extensions.shouldResetCustomGPSInterval
import landeto.cits.sdk.core.extensions.toJSONObject
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.http.CITSWebSocketMessageCallback
import landeto.cits.sdk.core.interfaces.CITSLocationProvider
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.PriorityResultListener
import landeto.cits.sdk.core.manager.CITSEventManager
import landeto.cits.sdk.core.manager.CITSPriorityManager
import landeto.cits.sdk.core.manager.CITSRateReportManager
import landeto.cits.sdk.core.manager.CITSRequestManager
import landeto.cits.sdk.core.manager.CITSRouteRequestManager
import landeto.cits.sdk.core.manager.CITSTyrePressureManager
import landeto.cits.sdk.core.manager.CompanyModuleManager
import landeto.cits.sdk.core.manager.FleetMessageManager
import landeto.cits.sdk.core.manager.FluxJobManager
import landeto.cits.sdk.core.manager.NavigationModuleManager
import landeto.cits.sdk.core.manager.OBUConnectionManager
import landeto.cits.sdk.core.manager.OBUDriverServiceTimesManager
import landeto.cits.sdk.core.manager.TruckParkingModuleManager
import landeto.cits.sdk.core.model.data.CITSConfiguration
import landeto.cits.sdk.core.model.data.CITSRegistration
import landeto.cits.sdk.core.model.data.CITSUrlEnum
import landeto.cits.sdk.core.model.data.FleetMetadata
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.DeviceMetadataUpdate
import landeto.cits.sdk.core.model.request.EventSyncRequest
import landeto.cits.sdk.core.model.request.Registration
import landeto.cits.sdk.core.model.response.generalObjects.ShortEvent
import landeto.cits.sdk.core.model.response.special.ErrorType
import landeto.cits.sdk.core.service.task.BaseCITSTask
import landeto.cits.sdk.core.service.task.CITSConnectionValidationTask
import landeto.cits.sdk.core.service.task.CITSHealthCheckTask
import landeto.cits.sdk.core.service.task.CITSSensorSamplingTask
import landeto.cits.sdk.core.service.task.GPSTask
import landeto.cits.sdk.core.utils.CITSRuntimeInfo
import landeto.cits.sdk.core.utils.OBUProxyWrapperUtil
import java.util.UUID

/**
 * @suppress
 */
class CITSService(appContext: Context) {

    /**
     * Holds the application context, not the one passed in, so the long-lived tasks and managers
     * built from it keep no shorter-lived context alive.
     */
    private val context: Context = appContext.applicationContext


    //Handlers
    private val handlerCitsRegistration = Handler(Looper.getMainLooper())
    /**
     * Like the registration handler above, it runs its callbacks on the main thread, and stop
     * removes every pending callback from both handlers.
     */
    private val handlerFleetmetadataUpdate = Handler(Looper.getMainLooper())

    //WebSocketManager
    private val webSocketManager = CITSWebSocketManager(context)


    //CITS tasks
    private val gpsTask: GPSTask by lazy { GPSTask(context, webSocketManager, eventManager) }
    /**
     * The lambda reads eventManager only when it is invoked, so it does not matter that
     * eventManager is declared further down.
     */
    private val connectionValidationTask =
        CITSConnectionValidationTask(context, webSocketManager) { eventManager.clearEvents() }
    private val sensorSamplingTask = CITSSensorSamplingTask(context, webSocketManager)
    /**
     * The health check task is given restart as its recovery action, which stops and starts the
     * whole service with the same configuration and registration.
     */
    private val healthCheckTask = CITSHealthCheckTask(context, webSocketManager) { restart() }

    /**
     * These tasks start only after the server confirms registration (startCITSTasksIfNeeded). They
     * stop on every stop or restart.
     */
    private val baseCitsTasks = setOf<BaseCITSTask>(
        healthCheckTask,
        connectionValidationTask,
        sensorSamplingTask
    )
    /**
     * Unlike baseCitsTasks, the GPS task starts in startService, before registration completes.
     * The set is lazy, so reading it also creates gpsTask.
     */
    private val baseTasks by lazy { setOf<GPSTask>(gpsTask) }

    /**
     * Set only by start through setConfiguration; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: CITSConfiguration
    /**
     * The setter copies every change into webSocketManager, so the socket layer always sees the
     * same registration state as this service.
     */
    private var isRegistered = false
        set(value) {
            field = value
            webSocketManager.isRegistered = value
        }
    /**
     * Set true by startService and cleared by stop. While it is false, handleCitsMetadataUpdate
     * stores new metadata but does not push it to the tasks.
     */
    private var isStarted = false
    /**
     * Replaced by setRegistration on start and on each metadata update. sessionId and
     * registerDevice read it, so it must be set before either runs.
     */
    private lateinit var registration: CITSRegistration
    /**
     * Counts registration timeouts in registerDevice. It is reset to zero by a registration-done
     * reply and by stop.
     */
    private var registrationRetryAttempts = 0
    /**
     * Holds only the most recent metadata update received while unregistered; a later update
     * overwrites an earlier one. It is sent once the registration-done reply arrives.
     */
    private var queuedMetaDataUpdate: CITSRegistration? = null

    //EventManager
    val eventManager = CITSEventManager(context) { type ->
        if (type.typeOfError == ErrorType.TypeOfError.ErrorClientUnregistered) {
            // With the OBU proxy, the link to the proxy stays up and only the registration is
            // resent. A direct connection is torn down and rebuilt through restart instead.
            if (usingOBUProxy) {
                CITSLogger.logError("CITSService", "Client is unregistered from server, but session was still active. Sending new registration now..")
                // Cleared before registerDevice so the retry timer it posts keeps resending until
                // a fresh registration-done reply sets it again.
                isRegistered = false
                registerDevice(registration)
            } else {
                CITSLogger.logError("CITSService", "Client is unregistered from server, but session was still active. Restarting service now..")
                restart()
            }
        } else {
            CITSLogger.logError("CITSService", "Error obtained from server: ${type.typeOfError}. Message: ${type.errorMessage}")
        }
    }

    //RequestManager
    val requestManager = CITSRequestManager(webSocketManager)

    //FleetMessageManager
    val fleetMessageManager = FleetMessageManager(webSocketManager)

    //CompanyModuleManager
    val companyModuleManager = CompanyModuleManager(webSocketManager)

    //FluxJobsManager
    val fluxJobsManager = FluxJobManager(webSocketManager)

    //Truck Parking Manager
    val truckParkingModuleManager = TruckParkingModuleManager(webSocketManager)

    //NavigationModuleManager
    val navigationModuleManager = NavigationModuleManager(webSocketManager)

    //TyrePressureManager
    val tyrePressureManager = CITSTyrePressureManager()

    //OBUDriverServiceTimesManager
    val driverServiceTimesManager = OBUDriverServiceTimesManager(webSocketManager)

    //Route request manager
    val routeRequestManager = CITSRouteRequestManager(webSocketManager)

    //CITSRateReportManager
    val rateReportManager = CITSRateReportManager(context)

    //OBU Connection Manager
    val obuConnectionManager = OBUConnectionManager(webSocketManager) { isConnectedToOBUDevice ->

        if (isConnectedToOBUDevice) {
            CITSLogger.logInfo("CITSService", "Connected with CITS module, sending registration!")
            // In proxy mode this ends in registerDevice, optionally after a priority request. In
            // direct mode it would connect the websocket instead.
            requestPriorityAndRegistration()
        }
    }

    /**
     * Shares the instance owned by obuConnectionManager, so speed trap replies from the proxy
     * reach the same manager that the connection manager uses.
     */
    val speedTrapEventManager = obuConnectionManager.speedTrapEventManager

    /**
     * Passed to connectWebSocket on every connect, so each reconnect runs the same hello or
     * registration step.
     */
    private val messageCallback = object : CITSWebSocketMessageCallback {
        override fun onConnected() {
            CITSLogger.logInfo("CITSService", "WebSocket connected")
            CITSLogger.logInfo("CITSService", "[Location DEBUG] Websocket CONNECTED")
            connectionValidationTask.isDisconnected = false
            // Over the proxy, only the hello is sent here; registration waits for the hello reply
            // and the OBU connection callback. A direct socket registers at once.
            if (usingOBUProxy) {
                // Reading sessionId creates and caches a new id if none exists yet.
                // fleetMessageManager then gets the same value.
                webSocketManager.sendOBUHello(OBUConnectionManager.enabledOBUModuleGroupKeys, sessionId)
                fleetMessageManager.sessionId = sessionId
            } else {
                registerDevice(registration)
            }
        }

        override fun onDisconnected() {
            CITSLogger.logInfo("CITSService", "[Location DEBUG] Websocket DISCONNECTED")
            // Marks the link as down for the connection validation task; onConnected clears the
            // flag again.
            connectionValidationTask.isDisconnected = true

            // Reports false to any status listener on every socket drop, whichever mode is in use.
            obuConnectionManager.connectionStatusListener?.onStatusUpdated(false)
        }

        override fun onMessage(message: String) {
            // Any Throwable thrown by the handlers is logged with its stack trace rather than
            // passed back to the websocket callback, so one bad message does not end processing.
            try {
                if (usingOBUProxy) {
                    handleMessageFromOBUProxy(message)
                } else {
                    handleMessageFromWebSocket(message)
                }
            } catch (e: Throwable) {
                CITSLogger.logError(
                    "CITSService",
                    "Exception occurred while processing message from proxy (${e.toString()}) \nstacktrace: ${
                        (e.stackTrace.joinToString { it.toString() })
                    }"
                )
            }
        }
    }

    var priorityResultListener: PriorityResultListener? = null

    /**
     * The result of the last priority request. Its client id and secret go into registration and
     * metadata messages. It is cleared by stop, and by requestPriorityAndRegistration when no
     * priority is requested.
     */
    private var priority: CITSPriorityManager.Priority? = null

    /**
     * Guards requestPriority so that only one request is in flight; callers made in the meantime
     * get their completion at once.
     */
    private var isRequestingPriority = false

    /**
     * Filled on the first read of sessionId without an override. stop(true) keeps it, so a restart
     * reuses the id; a full stop drops it.
     */
    private var cachedSessionId: String? = null

    /**
     * Chosen through enableOBUProxy and read by start, the connect callback and onMessage to
     * choose between proxy and direct handling.
     */
    private var usingOBUProxy = false




    /**
     * Pushes the configuration to the rate report, event and GPS components. Touching gpsTask here
     * creates the lazy task if it does not exist yet.
     */
    private fun setConfiguration(configuration: CITSConfiguration) {
        this.configuration = configuration
        rateReportManager.configuration = configuration
        eventManager.updateConfiguration(configuration)
        gpsTask.defaultSendingInterval = configuration.serviceSettings.defaultSendingDelayMs
    }

    /**
     * Copies the registration to every component that keeps its own reference, so they never
     * disagree about the current metadata.
     */
    private fun setRegistration(registration: CITSRegistration) {
        this.registration = registration
        rateReportManager.registration = registration
        webSocketManager.registration = registration
        // Trip queueing follows fleetTalveRa. When vehicleMetaData is absent it stays off.
        gpsTask.allowedToQueue = registration.vehicleMetaData?.fleetTalveRa ?: false
        eventManager.updateRegistration(registration)
    }

    /**
     * @suppress
     * The registration's override session id, else a generated one that is kept until the service is stopped.
     */
    val sessionId: String
        get() = registration.overrideSessionId ?: cachedSessionId ?: UUID.randomUUID().toString().also {
            // Because an override id is checked first, a registration with overrideSessionId set
            // always wins over an id cached earlier.
            cachedSessionId = it
        }

    /**
     * The ping interval comes from the registration, so a changed pingIntervalMs takes effect only
     * on the next connect.
     */
    private fun connectWebSocket() {
        webSocketManager.connectWebSocket(
            configuration.baseURL,
            usingOBUProxy,
            messageCallback,
            configuration.apiKey,
            registration.pingIntervalMs,
            configuration.environmentKey
        )
    }

    /**
     * Keeps obuConnectionManager's flag equal to this one; the two are never set separately.
     */
    private fun setUsingOBUProxy(enabled: Boolean) {
        usingOBUProxy = enabled
        obuConnectionManager.usingOBUProxy = enabled
    }

    /**
     * Applies any held priority providerID to the new metadata, then either sends it or queues it
     * until registration. In both cases it stores the metadata as the current registration, and
     * refreshes the task configuration only once the service has started.
     */
    private fun handleCitsMetadataUpdate(metaData: CITSRegistration) {
        priority?.let {
            updateRegistrationWithPriorityResult(metaData, it)
        }

        // An update sent before registration completes would have no session to apply to, so it
        // waits in queuedMetaDataUpdate.
        if (!isRegistered) {
            CITSLogger.logInfo("CITSService", "Queueing metadata update because device wasn't registered yet.")
            queuedMetaDataUpdate = metaData
        } else {
            CITSLogger.logInfo("CITSService", "Updating device metadata. ${metaData.debugDescription()}")

            val metaDataUpdate = DeviceMetadataUpdate.generateDeviceMetadataUpdate(
                metaData.vehicleInfo,
                metaData.vehicleMetaData,
                metaData.deviceInfo,
                metaData.clientInfo,
                metaData.priorityId,
                metaData.fleetClientId,
                sessionId,
                metaData.priorityInfo.requestPriority,
                priority?.clientId,
                priority?.clientSecret
            )

            // Sent through the CITS module, with the same fields and priority credentials that
            // registerDevice uses.
            webSocketManager.sendMessage(metaDataUpdate.toString(), OBUProxyModule.CITS)
        }

        // Stored even when the update was only queued, so tasks and managers see the new metadata
        // at once.
        setRegistration(metaData)

        if (isStarted) {
            updateCITSTasksConfiguration()
        }
    }

    /**
     * Messages that do not parse are dropped without logging. The when branches are tested in
     * order and only the first match runs, so a message that fits several predicates goes to the
     * earliest one.
     */
    private fun handleMessageFromOBUProxy(message: String) {
        val json = message.toJSONObject() ?: return

        when {
            json.isOBUHelloResponse() -> handleObuHelloResponse()
            json.isClientUpdateResponse() -> obuConnectionManager.handleClientUpdateResponse(message)
            json.isConnectionStatusUpdate() -> obuConnectionManager.handleConnectionStatusUpdate(message)

            json.isOBUTypeEcho() -> CITSLogger.logInfo("CITSService", "Message received of type: ECHO")
            json.isOBUTypeGPS() -> CITSLogger.logInfo("CITSService", "Message received of type: GPS")
            json.isOBUTypeCITS() -> {
                // CITS payloads arrive wrapped by the proxy. The unwrapped string goes through the
                // same handler as a direct websocket message.
                val unwrappedMsg = OBUProxyWrapperUtil.unwrapAsString(message)
                if (unwrappedMsg != null) {
                    handleMessageFromWebSocket(unwrappedMsg)
                } else {
                    CITSLogger.logError("CITSService", "Error unwrapping CITS message")
                }
            }
            json.isOBUTypeFleetMetadata() -> fleetMessageManager.unwrapFleetMetadataMessage(message)
            json.isOBUTypeFleetDispatchMessage() -> fleetMessageManager.unwrapFleetDispatchMessage(message)
            json.isOBUTypeTruckParking() -> truckParkingModuleManager.unwrapTruckParkingResponse(message)

            // Speed trap and driver service time replies are matched by their own predicates
            // rather than by an OBU module type check.
            json.isSpeedTrapEventResponse() -> speedTrapEventManager.unwrapSpeedTrapEventResponse(message)
            json.isDriverServiceTimesResponse() -> driverServiceTimesManager.unwrapDrivingServiceTimesResponse(message)

            json.isOBUTypeJob() -> fluxJobsManager.unwrapFluxJobMessage(message)
            json.isOBUTypeCompany() -> companyModuleManager.unwrapCompanyModuleMessage(message)
            json.isOBUTypeNavigation() -> navigationModuleManager.unwrapNavigationModuleMessage(message)

            else -> CITSLogger.logInfo("CITSService", "Message received of type: UNKNOWN")
        }
    }

    /**
     * Each message is logged in full. Unparseable messages, and messages matching no branch, are
     * ignored, because this when has no else.
     */
    private fun handleMessageFromWebSocket(message: String) {
        CITSLogger.logInfo("CITSService", "CITS message received: $message")
        val json = message.toJSONObject() ?: return

        when {
            json.isWelcome() -> CITSLogger.logInfo("CITSService", "Welcome received")

            json.isRegistrationDone() -> {
                // Cancels the pending retry timer from registerDevice before its next attempt can
                // fire.
                handlerCitsRegistration.removeCallbacksAndMessages(null)
                isRegistered = true
                registrationRetryAttempts = 0

                // isRegistered is already true at this point, so updateRegistration sends the
                // queued metadata instead of queueing it again. The field is cleared first so it
                // is not applied twice.
                queuedMetaDataUpdate?.let {
                    queuedMetaDataUpdate = null
                    updateRegistration(it)
                }
                // Only tasks that are not yet running are started, so a repeated registration-done
                // reply does not restart them.
                startCITSTasksIfNeeded()
                synchronizeEventsWithServer()
            }
            json.isTyrePressureMeasurement() -> tyrePressureManager.handleTyrePressureMessage(json)

            // Both the set and the cancel replies go to the same handler, which receives the whole
            // JSON.
            json.isSetRouteResponse() ||
            json.isCancelRouteResponse() -> routeRequestManager.handleRouteRequestResponse(json)

            json.isRouteStoppedNotification() -> routeRequestManager.handleRouteStoppedNotification(json)

            // Health check, GPS interval and ping messages go straight to the task that owns that
            // timer.
            json.isHealthCheckResponse() -> healthCheckTask.handleHealthCheckResponse(json)
            json.isCustomGPSInterval() -> gpsTask.handleCustomSendIntervalResponse(json)
            json.shouldResetCustomGPSInterval() -> gpsTask.resetCustomInterval()
            json.isPingRequest() -> connectionValidationTask.sendPong(json)

            (json.isTLCPriorityResponse() || json.isTimestamp()) -> eventManager.analyzeMessage(json)
            // A server sync request runs the same sync that follows a successful registration.
            json.isSyncRequest() -> synchronizeEventsWithServer()
            json.isSlowMovingVehicleEvent() -> eventManager.analyseSlowMovingVehicleEvent(json)
            // Checked after the TLC priority and timestamp branches, so those messages reach
            // analyzeMessage through the earlier branch.
            json.isCITSEvent() -> eventManager.analyzeMessage(json)
        }
    }

    /**
     * Marks the socket ready to send, stops the OBU hello retry and reports the link as up. Then
     * it starts the service, which in proxy mode does not register; registration comes from the
     * OBU connection callback.
     */
    private fun handleObuHelloResponse() {
        CITSLogger.logInfo("CITSService", "Message received of type: HELLO")
        webSocketManager.readyToSend = true
        webSocketManager.cancelOBURetryHandler()
        CITSLogger.logInfo("CITSService", "[Location DEBUG] CONNECTED with OBU")
        obuConnectionManager.connectionStatusListener?.onStatusUpdated(true)

        //Get driver service times
        driverServiceTimesManager.checkStartGettingDriverServiceTimes()

        obuConnectionManager.onHelloMessageReceived()

        // Starts the GPS task and sets isStarted. It does not call requestPriorityAndRegistration
        // here because usingOBUProxy is true.
        startService()
    }

    /**
     * Skips tasks whose isRunning is already true.
     */
    private fun startCITSTasksIfNeeded() {
        baseCitsTasks.filter { !it.isRunning }.forEach { it.start() }
    }

    /**
     * stop(true) keeps the session id, logger and managers, then start reuses the stored
     * configuration and registration.
     */
    fun restart() {
        CITSLogger.logInfo("CITSService", "Restarting CITS service")
        stop(true)
        start(configuration, registration)
    }

    fun setCustomLocationProvider(provider: CITSLocationProvider?) {
        gpsTask.setCustomLocationProvider(provider)
        CITSLogger.logDebug("CITSService", "Custom location provider set: ${provider != null}")
    }

    /**
     * Stores the configuration and registration first, then branches on usingOBUProxy. In proxy
     * mode it connects at once, or after a priority request. In direct mode startService starts
     * the GPS task and leads to the connection.
     */
    fun start(configuration: CITSConfiguration, registration: CITSRegistration) {
        setConfiguration(configuration)
        setRegistration(registration)

        if (usingOBUProxy) {
            // Priority is requested only when baseURL is a CITSUrlEnum, requestPriority is set and
            // priorityId is non-empty; in every other case the socket connects straight away.
            val tlcURL = configuration.baseURL as? CITSUrlEnum
            if (tlcURL != null && registration.priorityInfo.requestPriority && !registration.priorityId.isNullOrEmpty()) {
                // The connection is made from the completion, which runs after the priority reply
                // whatever the result, or at once if a request is already in flight.
                requestPriority(tlcURL.citsBaseURL, registration.priorityId!!) {
                    connectWebSocket()
                }
            } else {
                connectWebSocket()
            }
        } else {
            startService()
        }
    }

    /**
     * Starts the GPS task, pushes configuration to all tasks, marks the service started, and in
     * direct mode goes on to the priority request and connection.
     */
    private fun startService() {
        CITSLogger.logInfo("CITSService", "Starting CITS service. ${registration.debugDescription()}")
        startTasksIfNeeded()
        updateCITSTasksConfiguration()
        isStarted = true

        if (!usingOBUProxy) {
            requestPriorityAndRegistration()
        }
    }

    /**
     * Refreshes the task configuration without restarting tasks. In direct mode it also repeats
     * the priority request and connection step.
     */
    private fun updateService() {
        CITSLogger.logInfo("CITSService", "Updating CITS service. ${registration.debugDescription()}")
        updateCITSTasksConfiguration()

        if (!usingOBUProxy) {
            requestPriorityAndRegistration()
        }
    }

    /**
     * This shared step ends in registerDevice over the proxy or in connectWebSocket on a direct
     * link. For example, with a CITSUrlEnum base URL, requestPriority true and priorityId set, the
     * priority reply comes first and the registration then carries its client id and secret.
     */
    private fun requestPriorityAndRegistration() {
        val tlcURL = configuration.baseURL as? CITSUrlEnum
        if (tlcURL != null && registration.priorityInfo.requestPriority && !registration.priorityId.isNullOrEmpty()) {
            requestPriority(tlcURL.citsBaseURL, registration.priorityId!!) {
                if (usingOBUProxy) {
                    registerDevice(registration)
                } else {
                    connectWebSocket()
                }
            }
        } else {
            // Drops any earlier priority so the registration does not send stale client
            // credentials.
            priority = null
            if (usingOBUProxy) {
                registerDevice(registration)
            } else {
                connectWebSocket()
            }
        }
    }

    private fun startTasksIfNeeded() {
        baseTasks.filter { !it.isRunning }.forEach { it.start() }
    }

    /**
     * With isRestarting true, the session id, logger and managers survive for the following start.
     * Otherwise they are cleared or destroyed, and the last sent location timestamp is reset.
     */
    fun stop(isRestarting: Boolean = false) {
        CITSLogger.logInfo("CITSService", "Stopping CITS service")
        stopTasks()
        stopCITSTasks()
        isStarted = false
        isRegistered = false
        priority = null
        // A later registration starts the retry count again from zero.
        registrationRetryAttempts = 0

        if (!isRestarting) {
            cachedSessionId = null //create a new sessionId
        }

        // Cancels any registration retry still pending, so it cannot fire after the service has
        // stopped.
        handlerCitsRegistration.removeCallbacksAndMessages(null)
        handlerFleetmetadataUpdate.removeCallbacksAndMessages(null)
        webSocketManager.disconnectWebSocket("Service stop")

        // Only a full stop destroys managers and clears the logger; a restart reuses them.
        if (!isRestarting) {
            CITSLogger.loggerInstance = null
            eventManager.destroy()
            fleetMessageManager.destroy()
            companyModuleManager.destroy()
            truckParkingModuleManager.destroy()
            obuConnectionManager.destroy()

            // Reset the timestamp of the last sent vehicle's location
            CITSRuntimeInfo.lastSentLocationTimestamp = -1L
        }
    }

    private fun stopCITSTasks() {
        baseCitsTasks.forEach { it.stop() }
    }

    private fun stopTasks() {
        baseTasks.forEach { it.stop() }
    }

    /**
     * The GPS task and the CITS tasks all receive the same session id, registration and
     * configuration on each call.
     */
    private fun updateCITSTasksConfiguration() {
        baseCitsTasks.forEach {
            it.updateConfiguration(sessionId, registration, configuration)
        }

        baseTasks.forEach {
            it.updateConfiguration(sessionId, registration, configuration)
        }
    }

    /**
     * Builds the registration message with the current sessionId and any priority credentials,
     * sends it, then posts a retry check that fires unless registration has completed by then.
     */
    private fun registerDevice(metaData: CITSRegistration) {
        val registrationMsg = Registration.generateRegistration(
            metaData.vehicleInfo,
            metaData.vehicleMetaData,
            metaData.deviceInfo,
            metaData.clientInfo,
            metaData.priorityId,
            metaData.fleetClientId,
            sessionId,
            metaData.priorityInfo.requestPriority,
            priority?.clientId,
            priority?.clientSecret
        ).toString()

        // The registration message may carry the priority client secret, so it is not logged
        CITSLogger.logInfo("CITSService", "Registering device")
        webSocketManager.sendMessage(registrationMsg, OBUProxyModule.CITS, force = true, registrationMessage = true)

        //Make existing retry handler fire again after timeout
        val retryTimeOutMS = if (usingOBUProxy && registrationRetryAttempts == 0) 2000L else 10000L

        // Each call posts one new check. Over the proxy, the first wait is 2000 ms and each retry
        // waits 10000 ms, so restart comes after about 52 s: the first send plus five retries. A
        // direct link waits 10000 ms each time, about 60 s in all.
        handlerCitsRegistration.postDelayed(
            {
                // Does nothing when the registration-done reply arrived in time.
                if (!isRegistered) {
                    registrationRetryAttempts++

                    if (registrationRetryAttempts <= 5) { //retry at most 5 times
                        CITSLogger.logError("CITSService", "Registration timed out, retrying again")
                        registerDevice(metaData)
                    } else {
                        // The sixth timeout ends the retries. The restart's stop resets the
                        // counter to zero.
                        CITSLogger.logError("CITSService", "Registration timed out, restarting service")
                        restart()
                    }
                }
            },
            retryTimeOutMS
        )
    }

    /**
     * When a request is already running, the completion runs at once, without waiting for the
     * pending reply, so the caller goes on with whatever priority is held.
     */
    private fun requestPriority(url: CITSBaseURL, clientId: String, completion: (() -> Unit)? = null) {
        if (isRequestingPriority) {
            completion?.let { it() }

            return
        }

        CITSLogger.logInfo("CITSService", "Requesting priority")
        isRequestingPriority = true
        // The completion runs only after priority is stored, the providerID is applied to the
        // current registration and the guard is cleared, so the next registration sees the new
        // result.
        CITSPriorityManager.requestPriority(url, clientId) { priority ->
            CITSLogger.logInfo("CITSService", "Priority result obtained: $priority")
            runOnMainThread {
                requestPriorityCoroutine(priority)
            }
            this.priority = priority
            this.priority?.let {
                updateRegistrationWithPriorityResult(registration, it)
            }
            isRequestingPriority = false
            completion?.let { it() }
        }
    }

    /**
     * Writes the providerID into metaData.clientInfo in place. A null providerID leaves the
     * registration as it was.
     */
    private fun updateRegistrationWithPriorityResult(metaData: CITSRegistration, priority: CITSPriorityManager.Priority) {
        val priorityResult = priority.providerID ?: return
        CITSLogger.logInfo("CITSService", "ProviderID overridden by priority response. " +
                "Before: ${metaData.clientInfo.providerId}, after: $priorityResult")
        metaData.clientInfo.providerId = priorityResult
    }
    

    /**
     * Must be called before start, because start, onConnected and onMessage choose their path from
     * this flag.
     */
    fun enableOBUProxy(enable: Boolean) {
        setUsingOBUProxy(enable)
        CITSLogger.logDebug("CITSService", "Use of OBU proxy enabled: $enable")
    }

    fun enableSensorDataCollecting(enable: Boolean) {
        sensorSamplingTask.sensorSamplingEnabled = enable
        gpsTask.overrideSendingDelayMs = if (enable) 1000L else null //Enabling sensor data sending should increase the default GPS sending rate - override the sending delay to 1 second
        CITSLogger.logDebug("CITSService", "Motion sensor data collection enabled: $enable")
    }

    /**
     * Passes the flag to the GPS task only; nothing else here reads it.
     */
    fun enableFCDCollecting(enable: Boolean) {
        gpsTask.isFcdAllowed = enable
        CITSLogger.logDebug("CITSService", "FCD collection enabled: $enable")
    }

    /**
     * A priority request is made only when no priority is held yet. For example, after stop clears
     * priority, the first update requests it again and sends the metadata when the reply arrives.
     */
    fun updateRegistration(registration: CITSRegistration) {
        val tlcURL = configuration.baseURL as? CITSUrlEnum
        if (tlcURL != null && priority == null && registration.priorityInfo.requestPriority && !registration.priorityId.isNullOrEmpty()) {
            requestPriority(tlcURL.citsBaseURL, registration.priorityId!!) {
                handleCitsMetadataUpdate(registration)
            }
        } else {
            handleCitsMetadataUpdate(registration)
        }
    }

    /**
     * Each call replaces the callback on fleetMessageManager. When jsonString is null, an error is
     * logged and nothing is sent or called back from here.
     */
    fun updateFleetMetadata(metadata: FleetMetadata, fleetMetadataUpdateCallback: ((Boolean) -> Unit)? = null) {
        fleetMessageManager.fleetMetadataUpdateCallback = fleetMetadataUpdateCallback
        metadata.jsonString?.let {
            webSocketManager.sendMessage(it, OBUProxyModule.FLEET_META)
        } ?: run {
            CITSLogger.logError("CITSService", "Error: Fleet metadata was null")
        }
    }



    /**
     * Sends the last known location with a short form of every current event under the session id.
     * Without a known location, nothing is sent; the same sync runs again after the next
     * registration or server sync request.
     */
    fun synchronizeEventsWithServer() {
        CITSLogger.logInfo("CITSService", "Synchronizing events with server")
        gpsTask.lastKnownLocation?.let { lastLocation ->
            val events = ArrayList(eventManager.actualEvents.map { ShortEvent(it) })
            val message = EventSyncRequest.generateEventSyncRequestStr(sessionId, lastLocation, events)
            webSocketManager.sendMessage(message, OBUProxyModule.CITS)
        } ?: run {
            CITSLogger.logInfo("CITSService", "Synchronizing events not sent because last location is null")
        }
    }

    /**
     * Inside the class, an unqualified sessionId resolves to the instance property above, not to
     * this field.
     */
    companion object {
        var sessionId: String? = null
    }
}
