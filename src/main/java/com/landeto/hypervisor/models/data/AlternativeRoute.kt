package com.landeto.hypervisor.models.data

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor_core.models.data.HypervisorRoute

/**
 * One alternative the hypervisor offers for the running route; it is sent back as is to start it.
 */
data class AlternativeRoute(
    @SerializedName("id") val id: String?,
    @SerializedName("route") val route: HypervisorRoute
)
