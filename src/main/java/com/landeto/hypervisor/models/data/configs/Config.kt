package com.landeto.hypervisor.models.data.configs

import com.google.gson.annotations.SerializedName

/**
 * The session configuration sent with the route on init.
 */
data class Config(
    @SerializedName("alternatives") val alternatives: AlternativesConfig
)
