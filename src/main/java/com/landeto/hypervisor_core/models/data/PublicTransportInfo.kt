package com.landeto.hypervisor_core.models.data

import com.google.gson.annotations.SerializedName

/**
 * The public transport a leg rides: its line and the stops where it is boarded and left.
 */
data class PublicTransportInfo(
    @SerializedName("lineName") var lineName: String?,
    @SerializedName("departureStop") var departureStop: Stop?,
    @SerializedName("arrivalStop") var arrivalStop: Stop?
)
