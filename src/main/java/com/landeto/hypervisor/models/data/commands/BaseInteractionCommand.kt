package com.landeto.hypervisor.models.data.commands

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor.models.enums.CommandStates

/**
 * A command about a trip. A command queued before the trip id was known gets it when the queue
 * is flushed.
 */
abstract class BaseInteractionCommand(
    @SerializedName("command") val command: CommandStates,
    @SerializedName("tripId") var tripId: String
)
