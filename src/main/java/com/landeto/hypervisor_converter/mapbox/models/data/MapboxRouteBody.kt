/*
 * Request body sent by convertRoute, pairing Mapbox options with a route Part under the keys
 * mapboxConfig and routePart.
 */
package com.landeto.hypervisor_converter.mapbox.models.data

import com.landeto.hypervisor_core.models.data.Part
import com.google.gson.annotations.SerializedName

class MapboxRouteBody(
    @SerializedName("mapboxConfig")
    val mapboxConfig: MapboxConfig,

    @SerializedName("routePart")
    val part: Part
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapboxRouteBody

        // MapboxConfig keeps reference equality, so two bodies match only when they share one
        // config instance and have equal parts.
        if (mapboxConfig != other.mapboxConfig) return false
        if (part != other.part) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mapboxConfig.hashCode()
        result = 31 * result + part.hashCode()
        return result
    }

    override fun toString(): String {
        return "MapboxRouteBody(mapboxConfig=$mapboxConfig, part=$part)"
    }
}
