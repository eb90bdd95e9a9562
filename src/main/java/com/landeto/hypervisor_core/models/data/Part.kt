package com.landeto.hypervisor_core.models.data

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes

/**
 * One leg of a route: its geometry as a WKT string, its mode and length (metres), what public
 * transport or shared vehicle it uses, and its times.
 */
data class Part(
    @SerializedName("geo") var geo: String,
    @SerializedName("mode") var mode: HypervisorTransferTypes,
    @SerializedName("distance") var distance: Float,
    @SerializedName("publicTransportInfo") var publicTransportInfo: PublicTransportInfo?,
    @SerializedName("sharedMobilityInfo") var sharedMobilityInfo: SharedMobilityInfo?,
    @SerializedName("arrivalTime") var arrivalTime: String?,
    @SerializedName("departureTime") var departureTime: String?
)
