/*
 * Maps each transfer type to the name of a Mapbox routing profile: motor vehicles to
 * driving-traffic, two-wheelers and similar small vehicles to cycling, and foot to walking.
 */
package com.landeto.hypervisor_converter.extensions

import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes

/**
 * This file has the HypervisorTransferTypes extensions
 */
fun HypervisorTransferTypes.toProfile(): String = when (this) {
    HypervisorTransferTypes.CAR,
    HypervisorTransferTypes.TAXI,
    HypervisorTransferTypes.TRUCK,
    HypervisorTransferTypes.SHARED_CAR,
    HypervisorTransferTypes.MOPED,
    HypervisorTransferTypes.SHARED_MOPED -> {
        "driving-traffic"
    }
    HypervisorTransferTypes.BIKE,
    HypervisorTransferTypes.PEDELEC,
    HypervisorTransferTypes.FOLDABLE_BIKE,
    HypervisorTransferTypes.SCOOTER,
    HypervisorTransferTypes.SEGWAY,
    HypervisorTransferTypes.SHARED_SCOOTER,
    HypervisorTransferTypes.SHARED_BIKE,
    HypervisorTransferTypes.E_BIKE -> {
        "cycling"
    }
    HypervisorTransferTypes.FOOT -> {
        "walking"
    }
    else -> {
        ""
    }
} + "mapbox/"
