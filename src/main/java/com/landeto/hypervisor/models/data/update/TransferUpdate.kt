package com.landeto.hypervisor.models.data.update

import com.google.gson.annotations.SerializedName

/**
 * The leg (floor) and the ring around its transfer point (zone 0 inner, 1 middle, 2 outer) the
 * user is in.
 */
data class TransferUpdate(
    @SerializedName("floor") val floor: Int,
    @SerializedName("zone") val zone: Int
)
