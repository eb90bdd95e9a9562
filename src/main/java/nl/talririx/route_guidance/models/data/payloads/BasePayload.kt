package nl.talririx.route_guidance.models.data.payloads

/**
 * The payload of a command message.
 */
abstract class BasePayload
