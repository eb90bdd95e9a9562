package com.landeto.hypervisor.models.data.update

import com.google.gson.annotations.SerializedName

/**
 * The leg (floor) the user has started.
 */
data class Update(
    @SerializedName("floor") val floor: Int
)
