/*
 * Defines the common JSON shape of a message: Gson writes each subclass's command, guidance_id and
 * payload under these keys.
 */
package nl.talririx.route_guidance.models.data.messages

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.payloads.BasePayload
import nl.talririx.route_guidance.models.data.payloads.EmptyPayload
import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * Subclasses fix the command, and those that pass no payload get a new EmptyPayload instead.
 */
abstract class BaseMessage(@SerializedName("command") open val command: CommandStates,
                           @SerializedName("guidance_id") val guidanceId: String,
                           @SerializedName("payload") val payload: BasePayload = EmptyPayload())
