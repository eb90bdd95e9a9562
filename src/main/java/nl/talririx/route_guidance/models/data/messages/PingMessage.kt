package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A ping message that can be sent to the server to verify the connection.
 *
 * @constructor
 *
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 */
class PingMessage(
    guidanceId: String
) : BaseMessage(CommandStates.PING, guidanceId)
