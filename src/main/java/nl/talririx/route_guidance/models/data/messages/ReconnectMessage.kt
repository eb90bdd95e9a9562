package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A reconnect message that can be sent to the backend to continue the guidance process.
 *
 * @constructor
 *
 * @param guidanceId The guidance process to continue.
 */
class ReconnectMessage(
    guidanceId: String
) : BaseMessage(CommandStates.RECONNECT, guidanceId)
