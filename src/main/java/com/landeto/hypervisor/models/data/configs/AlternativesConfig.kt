package com.landeto.hypervisor.models.data.configs

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor_core.models.enums.HypervisorSharedMobilityAgencies
import com.landeto.hypervisor_core.models.enums.HypervisorTransferTypes

/**
 * Which alternatives the hypervisor may offer: their modes, transfers, sharing providers and
 * number, and the car delay (in percent) from which it looks for them.
 */
data class AlternativesConfig(
    @SerializedName("modi") val modi: ArrayList<HypervisorTransferTypes>,
    @SerializedName("transfers") val transfers: ArrayList<HypervisorTransferTypes>,
    @SerializedName("sharing") val sharing: ArrayList<HypervisorSharedMobilityAgencies>,
    @SerializedName("amount") val amount: Int,
    @SerializedName("carDelayPercentage") val carDelayPercentage: Int
)
