package com.landeto.hypervisor_converter.mapbox.models.data

import com.google.gson.annotations.SerializedName

/**
 * Mapbox request options mapped to the snake_case JSON keys shown; every field is nullable and
 * only profile has a default, driving-traffic. Without an equals override, two configs are equal
 * only when they are the same instance.
 */
class MapboxConfig(
    @SerializedName("steps")
    val steps: Boolean?,

    @SerializedName("locale")
    val locale: String?,

    @SerializedName("profile")
    val profile: String? = "driving-traffic",

    @SerializedName("overview")
    val overview: String?,

    @SerializedName("geometries")
    val geometries: String?,

    @SerializedName("annotations")
    val annotations: String?,

    @SerializedName("roundabout_exits")
    val roundaboutExits: String?,

    @SerializedName("voice_instructions")
    val voiceInstructions: Boolean?,

    @SerializedName("voice_units")
    val voiceUnits: String?,

    @SerializedName("banner_instructions")
    val bannerInstructions: Boolean?
)
