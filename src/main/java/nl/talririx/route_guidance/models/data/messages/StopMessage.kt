package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A message that can be sent to the guidance server to stop a running guidance process.
 *
 * @constructor
 *
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 */
class StopMessage(
    guidanceId: String
) : BaseMessage(CommandStates.STOP, guidanceId)
