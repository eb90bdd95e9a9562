package nl.talririx.route_guidance.models.enums

/**
 * The notification types of the guidance server; UNKNOWN is any other message.
 */
enum class EventTypes {
    REROUTE_TRIGGER,
    INVALID_LOCATION_STATE_EVENT,
    ETA_EVENT,
    UNKNOWN
}
