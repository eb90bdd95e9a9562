package com.landeto.hypervisor.models.enums

/**
 * The JSON keys that tell a command answer ("command") from an event ("type").
 */
enum class MessageTypes(val type: String) {
    COMMAND("command"),
    TYPE("type")
}
