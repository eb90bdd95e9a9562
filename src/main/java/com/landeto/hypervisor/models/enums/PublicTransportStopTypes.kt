package com.landeto.hypervisor.models.enums

/**
 * Why public transport stops are reported: a cancelled stop, progress along the stops, or an
 * updated transfer stop.
 */
enum class PublicTransportStopTypes {
    CANCELLATION,
    PROGRESS,
    UPDATE
}
