package nl.talririx.route_guidance.models.enums

/**
 * The commands exchanged with the guidance server, under the JSON key "command".
 */
enum class CommandStates {
    CONNECT,
    INIT,
    START,
    STOP,
    ALTERROUTE,
    PING,
    PONG,
    UPDATELOCATION,
    RECONNECT
}
