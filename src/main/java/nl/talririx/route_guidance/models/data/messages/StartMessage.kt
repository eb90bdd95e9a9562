package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A message that can be sent to the Guidance Server to start a guidance process.
 *
 * @constructor
 *
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 */
class StartMessage(
    guidanceId: String
) : BaseMessage(CommandStates.START, guidanceId)
