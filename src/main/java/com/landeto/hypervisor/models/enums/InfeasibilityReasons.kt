package com.landeto.hypervisor.models.enums

/**
 * Why the hypervisor finds the running route can no longer be travelled.
 */
enum class InfeasibilityReasons {
    MISSED_TRANSFER,
    CANCELLED_TRANSFER,
    DELAYED_TRANSFER,
    UNKNOWN
}
