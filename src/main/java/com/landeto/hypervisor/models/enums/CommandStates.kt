package com.landeto.hypervisor.models.enums

/**
 * The commands exchanged with the hypervisor, under the JSON key "command".
 */
enum class CommandStates {
    CONNECT,
    RECONNECT,
    INIT,
    START,
    STOP,
    STARTPART,
    STARTTRANSFER,
    UPDATELOCATION,
    DEVIATION,
    ALTERROUTE
}
