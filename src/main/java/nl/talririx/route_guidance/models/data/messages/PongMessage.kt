package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A reply to a Ping that was received from the server.
 *
 * @constructor
 *
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 */
class PongMessage(
    guidanceId: String
) : BaseMessage(CommandStates.PONG, guidanceId)
