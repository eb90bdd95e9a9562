package nl.talririx.route_guidance.models.data.messages

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.data.Error
import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * The Response message can be used to cover all the incoming responses to requests. Most fields
 * are optional since the fields that are returned differ from request to request.
 */
class ResponseMessage(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("error") val error: Error? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    command: CommandStates,
    guidanceId: String
) : BaseMessage(command,  guidanceId)
