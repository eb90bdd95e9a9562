/*
 * Holds the command bodies that Gson writes as JSON under their SerializedName keys. Connect and
 * reconnect carry a datetime and set their own command name. Every other command extends
 * BaseInteractionCommand, which adds the command name and the trip id. Most of them also add a
 * message body.
 */
package com.landeto.hypervisor.models.data.commands

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor.models.data.AlternativeRoute
import com.landeto.hypervisor.models.data.messages.DeviatedLocationMessage
import com.landeto.hypervisor.models.data.messages.LocationMessage
import com.landeto.hypervisor.models.data.messages.PartUpdateMessage
import com.landeto.hypervisor.models.data.messages.RouteInfoMessage
import com.landeto.hypervisor.models.data.messages.TransferUpdateMessage
import com.landeto.hypervisor.models.enums.CommandStates

/** Opens a new session; the answer carries the trip id. */
class ConnectCommand(
    @SerializedName("datetime") val datetime: String
) {
    /**
     * A fixed property rather than a parameter, so every ConnectCommand serialises with CONNECT.
     */
    @SerializedName("command") val command: CommandStates = CommandStates.CONNECT
}

/** Reopens the session of a known trip. */
class ReconnectCommand(
    @SerializedName("tripId") val tripId: String,
    @SerializedName("datetime") val datetime: String
) {
    /**
     * Fixed in the same way, so it always serialises as RECONNECT.
     */
    @SerializedName("command") val command: CommandStates = CommandStates.RECONNECT
}

/**
 * Sends the route and its session configuration for the trip.
 */
class InitInteractionCommand(
    @SerializedName("message") val message: RouteInfoMessage,
    tripId: String
) : BaseInteractionCommand(CommandStates.INIT, tripId)

/**
 * Carries nothing beyond the command name and the trip id.
 */
class StartInteractionCommand(tripId: String) : BaseInteractionCommand(CommandStates.START, tripId)

/**
 * Like start, it has no body beyond the command name and the trip id.
 */
class StopInteractionCommand(tripId: String) : BaseInteractionCommand(CommandStates.STOP, tripId)

/**
 * Reports the leg the user started, by its floor index.
 */
class StartPartInteractionCommand(
    @SerializedName("message") val message: PartUpdateMessage,
    tripId: String
) : BaseInteractionCommand(CommandStates.STARTPART, tripId)

/**
 * Reports the leg and the ring around its transfer point that the user is in.
 */
class StartTransferInteractionCommand(
    @SerializedName("message") val message: TransferUpdateMessage,
    tripId: String
) : BaseInteractionCommand(CommandStates.STARTTRANSFER, tripId)

/**
 * Sends the user's current location for the trip.
 */
class UpdateLocationInteractionCommand(
    @SerializedName("message") val message: LocationMessage,
    tripId: String
) : BaseInteractionCommand(CommandStates.UPDATELOCATION, tripId)

/**
 * Reports leaving the route, with the two locations and the route that was left, as WKT.
 */
class DeviationInteractionCommand(
    @SerializedName("message") val message: DeviatedLocationMessage,
    tripId: String
) : BaseInteractionCommand(CommandStates.DEVIATION, tripId)

/** Switches the trip to one of the alternatives the hypervisor offered. */
class AlterRouteCommand(
    @SerializedName("alternative") val alternative: AlternativeRoute,
    routeId: String
) : BaseInteractionCommand(CommandStates.ALTERROUTE, routeId)
