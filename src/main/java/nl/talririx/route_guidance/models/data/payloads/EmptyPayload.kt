package nl.talririx.route_guidance.models.data.payloads

/**
 * The payload of a command that carries no data.
 */
class EmptyPayload : BasePayload()
