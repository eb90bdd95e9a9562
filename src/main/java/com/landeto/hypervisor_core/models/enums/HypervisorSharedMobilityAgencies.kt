package com.landeto.hypervisor_core.models.enums

/**
 * The kinds of shared vehicle providers a leg can use.
 */
enum class HypervisorSharedMobilityAgencies {
    SHARED_BIKE_PROVIDER,
    SHARED_SCOOTER_PROVIDER,
    SHARED_MOPED_PROVIDER,
    SHARED_CAR_PROVIDER
}
