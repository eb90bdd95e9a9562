package com.landeto.hypervisor.models.enums

/**
 * The hypervisor socket of each environment; every one is on this machine.
 */
enum class HypervisorWebSocketBaseURL(val url: String) {
    ACCEPTANCE("ws://127.0.0.1:8081/hypervisor/acceptance"),
    STAGING("ws://127.0.0.1:8081/hypervisor/staging"),
    PROD("ws://127.0.0.1:8081/hypervisor/production")
}
