package nl.talririx.route_guidance.models.enums

/**
 * The states of the guidance socket reported to the listener.
 */
enum class WebSocketEvents {
    CONNECTED,
    CLOSED,
    FAILED
}
