package nl.talririx.route_guidance.models.enums

/**
 * The JSON keys that tell a command answer ("command") from a notification ("type").
 */
enum class MessageTypes(val type: String) {
    COMMAND("command"),
    TYPE("type")
}
