package com.landeto.hypervisor.models.enums

/**
 * Which time a reported delay applies to.
 */
enum class DelayTypes {
    ARRIVAL,
    DEPARTURE,
    ROUTE_ARRIVAL
}
