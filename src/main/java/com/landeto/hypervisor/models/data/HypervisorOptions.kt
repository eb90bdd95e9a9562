package com.landeto.hypervisor.models.data

import com.landeto.hypervisor_core.models.enums.HypervisorSharedMobilityAgencies
import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes

/**
 * How a Hypervisor session checks the user's progress (radii in metres, intervals in
 * milliseconds) and which alternatives it asks for.
 */
data class HypervisorOptions(
    val endOfLegRadius: Int = 30,
    val userDestinationRadius: Int = 300,
    val destinationReachedRadius: Int = 30,
    val deviationTolerance: Double = 50.0,
    val intervalTime: Long = 5000L,
    val intervalTimeAtDeviation: Long = 2000L,
    val intervalTimeAtDestination: Long = 2000L,
    val autoStartPart: Boolean = true,
    val alternativeModi: ArrayList<HypervisorTransferTypes> = arrayListOf(HypervisorTransferTypes.CAR),
    val allowedTransferTypes: ArrayList<HypervisorTransferTypes> = ArrayList(HypervisorTransferTypes.entries),
    val allowedSharedMobilityProviders: ArrayList<HypervisorSharedMobilityAgencies> = ArrayList(HypervisorSharedMobilityAgencies.entries),
    val alternativeRoutesAmount: Int = 3,
    val carDelayPercentage: Int = 10
)
