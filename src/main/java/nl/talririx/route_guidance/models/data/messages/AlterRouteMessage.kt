package nl.talririx.route_guidance.models.data.messages

import nl.talririx.route_guidance.models.data.payloads.AlterRoutePayload
import nl.talririx.route_guidance.models.enums.CommandStates

/**
 * A message that can be sent to the Guidance Server to adjust the route currently being used for
 * guidance.
 *
 * @constructor
 *
 * @param alterRoutePayload the payload that describes the route change
 * @param guidanceId The guidance id that is used to specify what guidance process the request is made for.
 */
class AlterRouteMessage(
    alterRoutePayload: AlterRoutePayload,
    guidanceId: String
) : BaseMessage(CommandStates.ALTERROUTE, guidanceId, alterRoutePayload)
