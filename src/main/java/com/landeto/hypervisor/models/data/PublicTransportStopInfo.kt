package com.landeto.hypervisor.models.data

import com.landeto.hypervisor.models.enums.PublicTransportStopTypes
import com.landeto.hypervisor_core.models.data.Stop

/**
 * Public transport stops the hypervisor reported, and why.
 */
data class PublicTransportStopInfo(
    val publicTransportStopTypes: PublicTransportStopTypes,
    val publicTransportStops: ArrayList<Stop>
)
