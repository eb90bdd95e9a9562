package nl.talririx.route_guidance.models.enums

/**
 * The guidance server of each environment; every one is on this machine.
 */
enum class WebSocketBaseURL(val url: String) {
    ACCEPTANCE("ws://127.0.0.1:8081/route_guidance/acceptance"),
    STAGING("ws://127.0.0.1:8081/route_guidance/staging"),
    PROD("ws://127.0.0.1:8081/route_guidance/production")
}
