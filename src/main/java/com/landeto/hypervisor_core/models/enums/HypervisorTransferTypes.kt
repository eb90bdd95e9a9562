package com.landeto.hypervisor_core.models.enums

/**
 * The travel modes of a route leg.
 */
enum class HypervisorTransferTypes {
    CAR,
    TAXI,
    TRUCK,
    SHARED_CAR,
    MOPED,
    SHARED_MOPED,
    BIKE,
    PEDELEC,
    FOLDABLE_BIKE,
    SCOOTER,
    SEGWAY,
    SHARED_SCOOTER,
    SHARED_BIKE,
    E_BIKE,
    FOOT,
    TRANSFER
}
