/*
 * Runs one guided trip over a websocket. initializeRoute connects and sends the route. startRoute
 * starts a timer that keeps pulling the device location from the HypervisorListener, and each new
 * location goes to the server and then through the part-finish, destination and deviation checks.
 * State lives in private properties of this singleton, and their setters do the work: a value
 * equal to the current one is ignored, while a real change sends commands, fires listener
 * callbacks or reschedules the timer, so the order of assignments matters. Server replies and
 * events come back through handleMessages, which records the trip id, updates ETA, delay, stop and
 * alternative state, or swaps in a rerouted part. startAlterRoute switches to a received
 * alternative, stopRoute tears everything down, and all public functions share the object's
 * monitor through @Synchronized.
 */
package com.landeto.hypervisor

import okhttp3.Response

import com.landeto.hypervisor.interfaces.HypervisorListener
import com.landeto.hypervisor.interfaces.HypervisorWebSocketMessageListener
import com.landeto.hypervisor.managers.HypervisorSocketManager
import com.landeto.hypervisor.models.data.Delay
import com.landeto.hypervisor.models.data.HypervisorOptions
import com.landeto.hypervisor.models.data.PublicTransportStopInfo
import com.landeto.hypervisor.models.data.commands.AlterRouteCommand
import com.landeto.hypervisor.models.data.commands.DeviationInteractionCommand
import com.landeto.hypervisor.models.data.commands.InitInteractionCommand
import com.landeto.hypervisor.models.data.commands.StartInteractionCommand
import com.landeto.hypervisor.models.data.commands.StartPartInteractionCommand
import com.landeto.hypervisor.models.data.commands.StartTransferInteractionCommand
import com.landeto.hypervisor.models.data.commands.StopInteractionCommand
import com.landeto.hypervisor.models.data.commands.UpdateLocationInteractionCommand
import com.landeto.hypervisor.models.data.commands.responses.AlternativesResponse
import com.landeto.hypervisor.models.data.commands.responses.ArrivalDelayResponse
import com.landeto.hypervisor.models.data.commands.responses.CancellationResponse
import com.landeto.hypervisor.models.data.commands.responses.ConnectResponse
import com.landeto.hypervisor.models.data.commands.responses.DepartureDelayResponse
import com.landeto.hypervisor.models.data.commands.responses.DeviationResponse
import com.landeto.hypervisor.models.data.commands.responses.ETAResponse
import com.landeto.hypervisor.models.data.commands.responses.ETAResponseMessage
import com.landeto.hypervisor.models.data.commands.responses.InfeasibleResponse
import com.landeto.hypervisor.models.data.commands.responses.PublicTransportProgressResponse
import com.landeto.hypervisor.models.data.commands.responses.RouteArrivalDelayResponse
import com.landeto.hypervisor.models.data.commands.responses.TransferUpdateResponse
import com.landeto.hypervisor.models.data.configs.AlternativesConfig
import com.landeto.hypervisor.models.data.configs.Config
import com.landeto.hypervisor.models.data.messages.AlternativeRouteMessage
import com.landeto.hypervisor.models.data.messages.DeviatedLocationMessage
import com.landeto.hypervisor.models.data.messages.LocationMessage
import com.landeto.hypervisor.models.data.messages.PartUpdateMessage
import com.landeto.hypervisor.models.data.messages.RouteInfoMessage
import com.landeto.hypervisor.models.data.messages.TransferUpdateMessage
import com.landeto.hypervisor.models.data.update.TransferUpdate
import com.landeto.hypervisor.models.data.update.Update
import com.landeto.hypervisor.models.enums.CommandStates
import com.landeto.hypervisor.models.enums.DelayTypes
import com.landeto.hypervisor.models.enums.EventTypes
import com.landeto.hypervisor.models.enums.HypervisorWebSocketBaseURL
import com.landeto.hypervisor.models.enums.InfeasibilityReasons
import com.landeto.hypervisor.models.enums.MessageTypes
import com.landeto.hypervisor.models.enums.PublicTransportStopTypes
import com.landeto.hypervisor.models.enums.ZoneRadius
import com.landeto.hypervisor.utils.PolyUtil
import com.landeto.hypervisor.utils.SphericalUtil
import com.landeto.hypervisor_core.extensions.convertWKTToLatLngList
import com.landeto.hypervisor_core.extensions.toJSONObject
import com.landeto.hypervisor_core.logger.HypervisorLogger
import com.landeto.hypervisor_core.models.data.HypervisorRoute
import com.landeto.hypervisor_core.models.data.LatLng
import com.landeto.hypervisor_core.models.data.Location
import com.landeto.hypervisor_core.models.data.Part
import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes
import com.landeto.hypervisor_core.utils.DateUtil
import com.google.gson.Gson

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * This is the main clas of the Hypervisor Library. This class is responsible for all the interactions with the
 * Hypervisor endpoint and will also send all the nessecary callbacks to the user-implemented [HypervisorListener].
 * (You should implement this [HypervisorListener] and give it to the [initializeRoute] function.)
 */

object Hypervisor {

    /**
     * Log tag used by every HypervisorLogger call in handleMessages.
     */
    private const val TAG = "Hypervisor"

    /**
     * JSON keys of the error envelope: a message counts as an error only when success is present
     * and false and an error field is present too.
     */
    private const val ERROR_RESPONSE_KEY = "error"
    private const val SUCCESS_RESPONSE_KEY = "success"


    //region -- Connection variables --
    private val webSocketManager: HypervisorSocketManager =
        HypervisorSocketManager()
    /**
     * Read only when initializeRoute opens the socket, so a change here takes effect on the next
     * initializeRoute.
     */
    var baseUrl: HypervisorWebSocketBaseURL = HypervisorWebSocketBaseURL.PROD
    /**
     * A different non-null route sends InitInteractionCommand only while no alternatives are
     * pending, then loads its parts. Assigning null just stores it.
     */
    private var activeRoute: HypervisorRoute? = null
        set(value) {
            if(field != value) {
                field = value
                value?.let {
                    if(alternativeRoutes == null) {
                        webSocketManager.sendMessage(
                            command = InitInteractionCommand(
                                message = RouteInfoMessage(route = it,allowedTransferTypes = getAllowedTransferTypes()),tripId
                                )
                            )
                    }
                    // routeParts holds the route's own list, so the in-place replacement in
                    // updateRoutePart is also seen through activeRoute.parts. When routeParts was
                    // empty before, as after a reset, the routeParts setter fires no
                    // onRouteUpdated.
                    if (it.parts.isNotEmpty()) {
                        routeParts = it.parts
                    } else {
                        // A route without parts leaves nothing to measure: with an empty list and
                        // no polyline, the part, destination and deviation checks all do nothing.
                        routeParts = ArrayList()
                        routePolyline = listOf()
                    }
                }
            }
        }

    /**
     * Switching parts reports the old part as stopped unless it was already marked finished, then
     * clears the finished flag. It loads the new part's WKT geometry as the polyline used by the
     * deviation and destination checks and reports the new part as started. Setting null only
     * reports the stop.
     */
    private var activePart: Part? = null
        set(value) {
            if(field != value) {
            field?.let {
                if (!routePartFinished) {
                    hypervisorListener?.onRoutePartStopped(
                        routePart = it
                    )
                }
            }
            field = value
            value?.let {
                routePartFinished = false
                routePolyline = it.geo.convertWKTToLatLngList()
                hypervisorListener?.onRoutePartStarted(
                    routePart = it
                )
            }
            }

        }

    /**
     * A new location is sent to the server only once a trip id exists. Then comes the part-finish
     * check, which may advance the part; then the destination check; and last the deviation check.
     * Both later checks therefore use the polyline of the part that is active after a possible
     * advance.
     */
    private var userLocation: Location? = null
        set(value) {
            if(field != value) {
                field = value
                value?.let {
                    if (tripId.isNotEmpty()) {
                        webSocketManager.sendMessage(
                            command = UpdateLocationInteractionCommand(
                                message = LocationMessage(location = it),tripId
                                )
                            )
                    }
                    // The finish check runs first, so its distance update and callback happen even
                    // when autoStartPart is off; only the advance is skipped.
                    if(checkIfUserFinishedCurrentPart(location = it) && getAutoStartPart()) {
                        startNextPart()
                    }
                    checkIfUserIsWithinRangeOfDestination(
                        location = it
                    )
                    checkIfUserIsDeviating(location = it)
                }
            }
        }

    private var hypervisorOptions: HypervisorOptions = HypervisorOptions()
        set(value) {
            if(field != value) {
                field = value
            }
        }

    /**
     * Each change is reported and restarts the location timer so the deviation interval starts or
     * stops applying. Returning to the route also forgets the first off-route point.
     */
    private var userIsDeviating: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                hypervisorListener?.onUserDeviatedFromRoute(userIsDeviating = value)
                startCheckingLocation()
                if (!field) {
                    deviationLocation = null
                }
            }
        }

    private var routePartFinished: Boolean = false
        set(value) {
            if(field != value) {
                field = value
            }
        }

    /**
     * A change restarts the timer so the destination interval starts or stops applying; in
     * startCheckingLocation deviation still wins over it.
     */
    private var userWithInDestination: Boolean = false
        set(value) {
            if(field != value) {
                field = value
                startCheckingLocation()
            }
        }

    /**
     * This is an index into routeParts. A change to a valid index makes that part active. An
     * out-of-range index, such as the -1 used while idle, leaves activePart as it is. Only indexes
     * above 0 send StartPartInteractionCommand here, with the index as floor; startRoute and
     * startPreviousPart send the floor-0 command themselves.
     */
    private var activeLegNumber: Int = -1
        set(value) {
            if(field != value) {
                field = value
                val routePart = routeParts.getOrNull(field)
                routePart?.let {
                    activePart = it
                }
                if (field > 0) {
                    webSocketManager.sendMessage(command = StartPartInteractionCommand(message = PartUpdateMessage(
                        update = Update(
                            floor = field
                            )
                        ),tripId))
                }
            }
        }

    /**
     * The event-driven setters for eta, delay, infeasible and publicTransferStopInfo notify the
     * listener only for a non-null value that differs from the stored one, so a repeated equal
     * event gives no callback. setDefaults clears none of the four, so each keeps its last value
     * across routes.
     */
    private var eta: ETAResponseMessage? = null
        set(value) {
            if (field != value) {
                field = value
                field?.let {
                    hypervisorListener?.onETAChanged(
                        eta = it
                    )
                }
            }
        }

    /**
     * Fed by the arrival, departure and route-arrival delay events, each tagged with its
     * DelayTypes value.
     */
    private var delay: Delay? = null
        set(value) {
            if (field != value) {
                field = value
                field?.let {
                    hypervisorListener?.onDelayReceived(
                        delay = it
                    )
                }
            }
        }

    private var infeasible: InfeasibilityReasons? = null
        set(value) {
            if (field != value) {
                field = value
                field?.let {
                    hypervisorListener?.onInfeasibleReceived(
                        infeasibleReason = it
                    )
                }
            }
        }

    /**
     * Both location checks write this on each reading: first the distance to the next part's
     * start, then the distance to the active polyline's end, so the work below can run twice per
     * reading. Within userDestinationRadius the distance is published and the in-destination flag
     * set; beyond it, distance becomes null.
     */
    private var distanceFromTransferZone = 0.0
        set(value) {
            if (field != value) {
                field = value
                val withInDestination = field <= getUserDestinationRadius()
                if (withInDestination) {
                    distance = distanceFromTransferZone
                } else {
                    distance = null
                }
                userWithInDestination = withInDestination

                // Inside OUTER_RADIUS and with a trip id, StartTransferInteractionCommand reports
                // the current leg as floor and a ring as zone, where the first matching bound
                // wins. At or below INNER_RADIUS the zone is 0, at or below MIDDLE_RADIUS it is 1,
                // otherwise 2. A distance between the middle and outer radii therefore sends zone
                // 2.
                if(distanceFromTransferZone <= ZoneRadius.OUTER_RADIUS.radius) {
                    if (tripId.isNotEmpty()) {
                        val zone = when {
                            distanceFromTransferZone <= ZoneRadius.INNER_RADIUS.radius -> {
                                0
                            }
                            distanceFromTransferZone <= ZoneRadius.MIDDLE_RADIUS.radius -> {
                                1
                            }
                            else -> {
                                2
                            }
                        }

                        webSocketManager.sendMessage(command = StartTransferInteractionCommand(
                            message = TransferUpdateMessage(
                                transferUpdate = TransferUpdate(
                                    floor = activeLegNumber,
                                    zone = zone
                                )
                            ),
                            tripId = tripId
                        ))
                    }
                }
            }
        }

    /**
     * Null means outside userDestinationRadius. onUserInRangeOfDestination gets every change,
     * including the switch to null when the user leaves that radius.
     */
    private var distance: Double? = null
        set(value) {
            if (field != value) {
                field = value
                hypervisorListener?.onUserInRangeOfDestination(distance = field)
            }
        }

    /**
     * Cancellation, progress and transfer-update events all set this field; its stop type tells
     * the listener which one did.
     */
    private var publicTransferStopInfo: PublicTransportStopInfo? = null
        set(value) {
            if (field != value) {
                field = value
                value?.let {
                    hypervisorListener?.onPublicTransportStopChanged(publicTransportStopInfo = it)
                }
            }
        }

    /**
     * Holds the first location seen off route during the current deviation. Later off-route
     * readings are reported against it as the planned location, and it is cleared when
     * userIsDeviating turns false.
     */
    private var deviationLocation: Location? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Holds the alternatives from the last ALTERNATIVE event. A non-null value reports just their
     * routes, or an empty list when alternatives is null. While it is non-null, the activeRoute
     * setter sends no InitInteractionCommand.
     */
    private var alternativeRoutes: AlternativeRouteMessage? = null
        set(value) {
            if (field != value) {
                field = value
                field?.let {
                    hypervisorListener?.onAlternativeRoutesReceived(
                        alternativeRoutes = field?.alternatives?.map {
                            it.route
                        }?.toCollection(ArrayList())
                        ?: arrayListOf()
                    )
                }
            }
        }

    /**
     * Parts of the active route, indexed by activeLegNumber.
     */
    private var routeParts: ArrayList<Part> = arrayListOf()
        set(value) {
            if (field != value) {
                // onRouteUpdated fires only when a non-empty list is replaced by a non-empty list,
                // so neither the first list loaded for a route nor clearing it is reported as an
                // update.
                if (field.isNotEmpty() && value.isNotEmpty()) {
                    hypervisorListener?.onRouteUpdated(route = HypervisorRoute(parts = value))
                }
                field = value
            }
        }

    /**
     * Points of the active part's geometry. The deviation check tests against them and the
     * destination check uses the last one; when this is null, neither check runs.
     */
    private var routePolyline: List<LatLng>? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private var hypervisorListener: HypervisorListener? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * The id the server assigns on CONNECT or RECONNECT; a STOP reply and setDefaults clear it.
     * Each change is copied to webSocketManager.routeId. While it is empty, no location or
     * transfer messages are sent.
     */
    private var tripId: String = ""
        set(value) {
            if (field != value) {
                field = value
                webSocketManager.routeId = field
            }
        }

    /**
     * Only one timer is kept: startCheckingLocation cancels the old one before replacing it.
     */
    private var checkLocationTimer: Timer? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    private var apiKey: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * Only onMessage acts. The connect, close and failure callbacks do nothing; the manager is
     * marked connected instead when a CONNECT or RECONNECT reply arrives.
     */
    private val hypervisorWebsocketMessageListener =
        object : HypervisorWebSocketMessageListener {

            override fun onMessage(message: String) {
                handleMessages(response = message)
            }

            override fun onConnected(response: Response) {}

            override fun onClose() {}

            override fun onFailed(failure: Response?) {}

        }
    //endregion

    private fun getAllowedTransferTypes() = arrayListOf(
        Config(
            alternatives = AlternativesConfig(
                modi = hypervisorOptions.alternativeModi,
                transfers = hypervisorOptions.allowedTransferTypes.apply {
                    // apply changes the list held by hypervisorOptions itself, so SEGWAY and
                    // TRANSFER are also removed from the options object, not only from this
                    // config.
                    removeAll(arrayListOf(HypervisorTransferTypes.SEGWAY, HypervisorTransferTypes.TRANSFER))
                },
                sharing = hypervisorOptions.allowedSharedMobilityProviders,
                amount = hypervisorOptions.alternativeRoutesAmount,
                carDelayPercentage = hypervisorOptions.carDelayPercentage
            )
        )
    )

    //region -- Initialization --
    @Synchronized
    fun initializeRoute(
        route: HypervisorRoute,
        apiKey: String,
        hypervisorListener: HypervisorListener,
        hypervisorOptions:HypervisorOptions = HypervisorOptions()
    ) {
        // Options are stored before activeRoute is assigned, because its setter reads them through
        // getAllowedTransferTypes.
        this.apiKey = apiKey
        this.hypervisorOptions = hypervisorOptions
        this.hypervisorListener = hypervisorListener
        // The connection is requested before the route is assigned, so the InitInteractionCommand
        // from the setter is sent after it.
        webSocketManager.connectWebSocket(
            baseUrl,
            apiKey,
            hypervisorWebsocketMessageListener
        )
        this.activeRoute = route
    }
    //endregion

    //region -- Control --
    @Synchronized
    fun startNextPart() {
        // routeParts.last() throws NoSuchElementException on an empty list, so this needs a loaded
        // route with parts. At the last part the call does nothing. Otherwise the setter activates
        // the next part and sends its StartPart command: with three parts at leg 1, the leg
        // becomes 2 with floor 2.
        if (activePart != routeParts.last()) {
            activeLegNumber += 1
        }
    }

    @Synchronized
    fun startPreviousPart() {
        // routeParts.first() likewise throws on an empty list. At the first part nothing happens.
        if (activePart != routeParts.first()) {
            activeLegNumber -= 1
            // The setter sends StartPart only for indexes above 0, so moving back to the first
            // part sends the floor-0 command here.
            if (activeLegNumber == 0) {
                webSocketManager.sendMessage(
                    command = StartPartInteractionCommand(
                        message = PartUpdateMessage(update = Update(floor = 0)),tripId
                    )
                )
            }
        }
    }

    @Synchronized
    fun startRoute() {
        // Throws when no route is loaded. Start and the floor-0 StartPart go out before leg 0 is
        // set, because the leg setter sends nothing for index 0. Moving from -1 to 0 activates the
        // first part, then polling begins.
        activeRoute?.let {
            hypervisorListener?.onRouteStarted(
                route = it
            )
            webSocketManager.sendMessage(command = StartInteractionCommand(tripId))
            webSocketManager.sendMessage(
                command = StartPartInteractionCommand(
                    message = PartUpdateMessage(update = Update(floor = 0)),tripId
                )
            )
            activeLegNumber = 0
            startCheckingLocation()
        } ?: run{ throw UnsupportedOperationException("You should first initialize the route before starting it.") }
    }

    @Synchronized
    fun startAlterRoute(route: HypervisorRoute) {
        // Only a route equal to one of the pending alternatives is accepted. Any other route, or
        // no pending alternatives, makes the call do nothing.
        alternativeRoutes?.alternatives?.firstOrNull { alternative -> alternative.route == route }?.let {
            activeRoute?.let { oldActiveRoute ->
                hypervisorListener?.onRouteStopped(
                    route = oldActiveRoute
                )
            }
            // Resetting to leg -1 with an empty part list makes the later assignment of 0 a real
            // change, so the new route's first part becomes active. alternativeRoutes is still set
            // while activeRoute is assigned, so no InitInteractionCommand is sent, and
            // AlterRouteCommand announces the switch instead.
            setDefaultsForAlternative()
            activeRoute = it.route
            activeRoute?.let{ newActiveRoute ->
                webSocketManager.sendMessage(command = AlterRouteCommand(alternative = it, routeId = tripId))
                alternativeRoutes = null
                activeLegNumber = 0
                startCheckingLocation()
                hypervisorListener?.onRouteStarted(
                    route = newActiveRoute
                )
            } ?: run{ throw UnsupportedOperationException("There is no active route to start.") }
        }
    }

    @Synchronized
    fun stopRoute() {
        // The Stop command is sent while tripId still holds the id, because setDefaults clears it
        // afterwards.
        stopCheckingLocation()
        activeRoute?.let{
            hypervisorListener?.onRouteStopped(
                route = it
            )
        }
        webSocketManager.reconnect = false
        webSocketManager.sendMessage(command = StopInteractionCommand(tripId))
        // setDefaults clears the listener first, so the stop and reset callbacks its assignments
        // would trigger reach nobody.
        setDefaults()
        // The userIsDeviating, userWithInDestination and distance resets inside setDefaults can
        // restart the location timer, so the timer is cancelled again here.
        stopCheckingLocation()
        webSocketManager.disconnectWebSocket()
    }

    /**
     * Returns -1 before startRoute and after stopRoute.
     */
    @Synchronized
    fun getActiveLegNumber() = activeLegNumber
    //endregion

    //region -- Checks --
    private fun checkIfUserIsDeviating(location: Location) {
        // Runs only while a part polyline is loaded. The point is tested geodesically against the
        // polyline within deviationTolerance.
        routePolyline?.let {
            val isOnLine = PolyUtil.isLocationOnPath(
                point = LatLng(latitude = location.latitude, longitude = location.longitude),
                polyline = it,
                geodesic = true,
                tolerance = getRouteDeviationTolerance()
            )
            userIsDeviating = !isOnLine
            // The first off-route reading only records deviationLocation. From the second one on,
            // each reading sends DeviationInteractionCommand pairing the current location with
            // that first point and the full route WKT. For example, readings A, B, C off route
            // send the pairs (B, A) and (C, A).
            if(!isOnLine) {
                deviationLocation?.let{
                    activeRoute?.let{ activeRoute ->
                        webSocketManager.sendMessage(command = DeviationInteractionCommand(message = DeviatedLocationMessage(actualLocation = location, plannedLocation = it, route = activeRoute.fullRouteWKTString),tripId))
                    }
                } ?: run {
                    deviationLocation = location
                }
            }
        }
    }

    /**
     * Returns true when the reading lies within endOfLegRadius of the next part's first point; it
     * then also marks the active part finished and reports it. With a radius of 20, a distance of
     * 15 gives true and 25 gives false. With no active part, or on the last part, it returns false
     * and leaves the stored distance as it is.
     */
    private fun checkIfUserFinishedCurrentPart(location: Location): Boolean {
        activePart?.let{
            val routePart = routeParts.getOrNull(activeLegNumber + 1)
            val nextPoint = routePart?.geo?.convertWKTToLatLngList()?.firstOrNull()
            if (nextPoint != null) {
                distanceFromTransferZone = SphericalUtil.computeDistanceBetween(LatLng(latitude = location.latitude, longitude = location.longitude), nextPoint)
                val newPartStarted: Boolean = distanceFromTransferZone <= getEndOfPartRadius()
                if (newPartStarted) {
                    activePart?.let { finishedPart ->
                        routePartFinished = true
                        hypervisorListener?.onRoutePartFinished(
                            routePart = finishedPart
                        )
                    }
                }
                return newPartStarted
            }
        }
        return false
    }

    private fun checkIfUserIsWithinRangeOfDestination(location: Location) {
        // The destination is the last point of the active part's polyline, but reaching it only
        // counts while the active part is the route's last part. routePartFinished makes the
        // finish and onDestinationReached fire once per part, and the activePart setter resets
        // that flag.
        val destination = routePolyline?.lastOrNull()
        if(destination != null) {
            distanceFromTransferZone = SphericalUtil.computeDistanceBetween(LatLng(latitude = location.latitude, longitude = location.longitude), destination)
            val lastRoutePart = routeParts.lastOrNull()
            lastRoutePart?.let {
                if(activePart == it) {
                    if (!routePartFinished && distanceFromTransferZone <= getDestinationReachedRadius()) {
                        routePartFinished = true
                        hypervisorListener?.onRoutePartFinished(
                            routePart = it
                        )
                        hypervisorListener?.onDestinationReached()
                    }
                }
            }
        }
    }
    //endregion


    //region -- Loaders --
    @Synchronized
    private fun startCheckingLocation() {
            // Replaces any running timer with a new fixed-rate one that has no initial delay. The
            // period uses the deviation interval first, then the destination interval, then the
            // normal one, so a user who is off route near the destination still gets
            // intervalTimeAtDeviation.
            checkLocationTimer?.cancel()
            checkLocationTimer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        updateLocation()
                    }
                }, 0, when {
                    userIsDeviating -> getLocationIntervalAtDeviationCheck()
                    userWithInDestination -> getLocationIntervalAtDestinationCheck()
                    else -> getLocationIntervalCheck()
                })
            }
        // A location is also read at once on the calling thread. @Synchronized locks are reentrant
        // on the same monitor, so this also works when reached from a setter inside a location
        // update.
        updateLocation()
    }

    @Synchronized
    private fun stopCheckingLocation() {
        // The Timer reference is kept here; a later startCheckingLocation cancels it and replaces
        // it.
        checkLocationTimer?.cancel()
    }

    @Synchronized
    private fun updateLocation() {
        // The location is pulled from the listener rather than pushed in. With no listener or no
        // location, userLocation becomes null, which its setter stores without running any checks.
        // speed and bearing are cut by toInt, so 4.9 becomes 4. transferType is the active part's
        // mode name, or an empty string when no part is active.
        val lastKnownLocation = hypervisorListener?.getLastKnownLocation()
        userLocation = if (lastKnownLocation != null) {
            Location(
                "1",
                1,
                timestamp = DateUtil.dataFormatter.format(Date(lastKnownLocation.time)),
                latitude = lastKnownLocation.latitude,
                longitude = lastKnownLocation.longitude,
                speed = lastKnownLocation.speed.toInt(),
                bearing = lastKnownLocation.bearing.toInt(),
                activityDate = DateUtil.dataFormatter.format(Date(lastKnownLocation.time)),
                transferType = activePart?.mode?.name ?: ""
            )
        } else { null }
    }

    /**
     * These getters read the current hypervisorOptions on each call, so they follow the options
     * from initializeRoute and fall back to defaults after setDefaults.
     */
    private fun getEndOfPartRadius(): Int {
        return hypervisorOptions.endOfLegRadius
    }

    private fun getUserDestinationRadius(): Int {
        return hypervisorOptions.userDestinationRadius
    }

    private fun getRouteDeviationTolerance(): Double {
        return hypervisorOptions.deviationTolerance
    }

    private fun getLocationIntervalCheck() = hypervisorOptions.intervalTime

    private fun getLocationIntervalAtDeviationCheck() = hypervisorOptions.intervalTimeAtDeviation

    private fun getLocationIntervalAtDestinationCheck() = hypervisorOptions.intervalTimeAtDestination

    private fun getAutoStartPart() = hypervisorOptions.autoStartPart

    private fun getDestinationReachedRadius() = hypervisorOptions.destinationReachedRadius
    //endregion


    //region -- Message handling --
    @Synchronized
    private fun handleMessages(response: String) {
        val responseObject = response.toJSONObject()

        // Text that does not parse as JSON is only logged.
        if (responseObject == null) {
            HypervisorLogger.logInfo(
                tag = TAG,
                message = "Can't handle message received from websocket."
            )
        }
        else {
            // An error envelope is decoded and logged, and no state changes.
            if (responseObject.has(SUCCESS_RESPONSE_KEY) && !responseObject.getBoolean(
                    SUCCESS_RESPONSE_KEY
                ) && responseObject.has(ERROR_RESPONSE_KEY)
            ) {
                val error = Gson().fromJson(
                    responseObject.getString(ERROR_RESPONSE_KEY),
                    com.landeto.hypervisor.models.data.Error::class.java
                )
                HypervisorLogger.logInfo(
                    tag = TAG,
                    message = "Websocket error with [code: ${error.code}, [title: ${error.title}] and [details: ${error.detail}]"
                )

            } else {
                // Replies to sent commands carry the command key, while server events carry the
                // type key.
                if (responseObject.has(
                        MessageTypes.COMMAND.type
                    )
                ) {
                    // Gson returns null for a command name that matches no enum constant, and that
                    // case goes to the null branch.
                    when (Gson().fromJson(
                        responseObject.getString(MessageTypes.COMMAND.type),
                        CommandStates::class.java
                    ) as CommandStates?) {
                        CommandStates.CONNECT -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Connected with websocket."
                            )
                            // CONNECT and RECONNECT both take the server's id when one is present,
                            // keep the current id otherwise, and then mark the manager connected.
                            tripId = Gson().fromJson(
                                response,
                                ConnectResponse::class.java
                            ).message.id ?: tripId
                            webSocketManager.setConnected(true)
                        }
                        CommandStates.RECONNECT -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Connected with websocket."
                            )
                            tripId = Gson().fromJson(
                                response,
                                ConnectResponse::class.java
                            ).message.id ?: tripId
                            webSocketManager.setConnected(true)
                        }
                        CommandStates.START -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Route started with websocket."
                            )
                        }
                        CommandStates.STOP -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Route stopped with websocket."
                            )
                            // Clearing the id stops further location and transfer messages.
                            tripId = ""
                        }
                        CommandStates.STARTPART -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Route part started with websocket."
                            )
                        }
                        CommandStates.STARTTRANSFER -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Transfer started with websocket."
                            )
                        }
                        CommandStates.UPDATELOCATION -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Location synced with websocket."
                            )
                        }
                        CommandStates.DEVIATION -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Deviation synced with websocket."
                            )
                        }
                        CommandStates.INIT -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Route initialized with websocket."
                            )
                        }
                        CommandStates.ALTERROUTE -> {
                            HypervisorLogger.logInfo(
                                tag = TAG,
                                message = "Alternative route initiated with websocket."
                            )
                        }
                        null -> HypervisorLogger.logInfo(tag = TAG, message = "Unknown command received from websocket.")
                    }
                } else {
                    if (responseObject.has(MessageTypes.TYPE.type)) {
                        // Every typed event reaches onEventReceived with its raw JSON before any
                        // specific handling.
                        hypervisorListener?.onEventReceived(
                            responseObject.toString(),
                            Gson().fromJson(
                                responseObject.getString(MessageTypes.TYPE.type),
                                EventTypes::class.java
                            )
                        )
                        // Types without a case below, including names Gson maps to null, go to the
                        // else branch, which calls onEventReceived a second time with
                        // EventTypes.UNKNOWN.
                        when (Gson().fromJson(
                            responseObject.getString(MessageTypes.TYPE.type),
                            EventTypes::class.java
                        )) {
                            EventTypes.ETA_EVENT -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "New ETA event [response: $response]"
                                )
                                eta = Gson().fromJson(
                                    response,
                                    ETAResponse::class.java
                                ).message
                            }

                            EventTypes.ARRIVAL_DELAY -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Arrival delay event [response: $response]"
                                )
                                delay = Delay(
                                    delayType = DelayTypes.ARRIVAL,
                                    delayMillis = Gson().fromJson(response, ArrivalDelayResponse::class.java).message.arrivalDelayMs
                                )
                            }

                            EventTypes.DEPARTURE_DELAY -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Departure delay event [response: $response]"
                                )
                                delay = Delay(
                                    delayType = DelayTypes.DEPARTURE,
                                    delayMillis = Gson().fromJson(response, DepartureDelayResponse::class.java).message.departureDelayMs
                                )
                            }

                            EventTypes.ROUTE_ARRIVAL_DELAY -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Route arrival delay event [response: $response]"
                                )
                                delay = Delay(
                                    delayType = DelayTypes.ROUTE_ARRIVAL,
                                    delayMillis = Gson().fromJson(response, RouteArrivalDelayResponse::class.java).message.delayMs
                                )
                            }

                            EventTypes.REROUTE_DEVIATION_EVENT -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "New route found because of deviation [response: $response]"
                                )
                                // The rerouted geometry replaces only the active part; see
                                // updateRoutePart.
                                updateRoutePart(
                                    deviationResponse = Gson().fromJson(
                                        response,
                                        DeviationResponse::class.java
                                    )
                                )
                            }

                            EventTypes.INFEASIBLE -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Infeasible event [response: $response]"
                                )
                                infeasible = Gson().fromJson(
                                    response,
                                    InfeasibleResponse::class.java
                                ).message.infeasibilityReason
                            }

                            EventTypes.CANCELLATION -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Transfer cancellation event [response: $response]"
                                )
                                val cancelledMessage: CancellationResponse =
                                    Gson().fromJson(response, CancellationResponse::class.java)
                                // The single cancelled stop is wrapped in a one-element list so
                                // all three stop events share one shape.
                                publicTransferStopInfo = PublicTransportStopInfo(
                                    publicTransportStopTypes = PublicTransportStopTypes.CANCELLATION,
                                    publicTransportStops = arrayListOf(cancelledMessage.message.cancelledPublicTransportStop)
                                )
                            }

                            EventTypes.ALTERNATIVE -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = response + "Alternative event received "
                                )
                                // Storing the alternatives both reports them and blocks
                                // InitInteractionCommand until startAlterRoute clears them.
                                alternativeRoutes = Gson().fromJson(
                                    response,
                                    AlternativesResponse::class.java
                                ).message
                            }

                            EventTypes.PUBLIC_TRANSPORT_PROGRESS -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Transfer progress event [response: $response]"
                                )
                                publicTransferStopInfo = PublicTransportStopInfo(
                                    publicTransportStopTypes = PublicTransportStopTypes.PROGRESS,
                                    publicTransportStops = Gson().fromJson(
                                        response,
                                        PublicTransportProgressResponse::class.java
                                    ).message.progressPublicTransportStops
                                )
                            }

                            EventTypes.TRANSFER_UPDATE -> {
                                HypervisorLogger.logInfo(
                                    tag = TAG,
                                    message = "Transfer updated event [response: $response]"
                                )
                                publicTransferStopInfo = PublicTransportStopInfo(
                                    publicTransportStopTypes = PublicTransportStopTypes.UPDATE,
                                    publicTransportStops = arrayListOf(
                                        Gson().fromJson(
                                            response,
                                            TransferUpdateResponse::class.java
                                        ).message.transferUpdatePublicTransportStop
                                    )
                                )
                            }
                            else -> {
                                hypervisorListener?.onEventReceived(
                                    responseObject.toString(),
                                    EventTypes.UNKNOWN
                                )
                            }
                        }
                    } else {
                        // A message with neither a command nor a type key is passed on as UNKNOWN.
                        hypervisorListener?.onEventReceived(
                            responseObject.toString(),
                            EventTypes.UNKNOWN
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the active part from the reroute's geometry, distance and times, keeping its mode
     * and transport info, and writes it into routeParts at the current leg index. The write goes
     * straight into the list, not through the routeParts setter, so onRouteUpdated is called
     * explicitly. Assigning activePart afterwards reloads the polyline and reports the old part
     * stopped, if it was unfinished, and the new one started. With no active part the reroute is
     * ignored.
     */
    private fun updateRoutePart(deviationResponse: DeviationResponse) {
        activePart?.let {
            val updatedRouteParts = Part(
                geo = deviationResponse.message.geo,
                mode = it.mode,
                distance = deviationResponse.message.distance,
                publicTransportInfo = it.publicTransportInfo,
                sharedMobilityInfo = it.sharedMobilityInfo,
                arrivalTime = deviationResponse.message.arrivalTime,
                departureTime = deviationResponse.message.departureTime
            )
            routeParts[activeLegNumber] = updatedRouteParts

            hypervisorListener?.onRouteUpdated(route = HypervisorRoute(parts = routeParts))
            activePart = updatedRouteParts
        }
    }
    //endregion

    private fun setDefaults() {
        userLocation = null
        // The listener goes first, so the callbacks triggered by the resets below reach nobody.
        hypervisorListener = null
        apiKey = ""
        userIsDeviating = false
        // tripId is cleared before the distance reset, so the zero distance sends no transfer
        // command.
        tripId = ""
        setDefaultsForAlternative()
        deviationLocation = null
        // Unless it is already 0.0, the reset goes through the setter: 0.0 is within any
        // non-negative destination radius, so distance becomes 0.0 and userWithInDestination true,
        // and the next line sets the flag back to false.
        distanceFromTransferZone = 0.0
        userWithInDestination = false
        hypervisorOptions = HypervisorOptions()
    }

    private fun setDefaultsForAlternative() {
        // activePart is cleared before routePartFinished, so an unfinished part is still reported
        // stopped. Leg -1 is out of range, so its setter changes no part and sends nothing. The
        // empty part list fires no onRouteUpdated.
        activeRoute = null
        activePart = null
        routePolyline = null
        routePartFinished = false
        activeLegNumber = -1
        routeParts = arrayListOf()
    }
}
