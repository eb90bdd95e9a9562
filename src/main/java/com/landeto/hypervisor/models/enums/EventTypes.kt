package com.landeto.hypervisor.models.enums

/**
 * The event types the hypervisor sends under the JSON key "type"; UNKNOWN is any other message.
 */
enum class EventTypes {
    ETA_EVENT,
    ARRIVAL_DELAY,
    DEPARTURE_DELAY,
    ROUTE_ARRIVAL_DELAY,
    REROUTE_DEVIATION_EVENT,
    INFEASIBLE,
    CANCELLATION,
    ALTERNATIVE,
    PUBLIC_TRANSPORT_PROGRESS,
    TRANSFER_UPDATE,
    UNKNOWN
}
