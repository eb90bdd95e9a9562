package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.data.payloads.InitPayload
import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A message that can be sent to the Guidance Server to initialize a guidance process.
 *
 * @constructor
 *
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 * @param initPayload the payload that includes the route that will be used and the events the user prefers.
 */
class InitMessage(
    guidanceId: String,
    initPayload: InitPayload
) : BaseMessage(CommandStates.INIT, guidanceId, initPayload)
