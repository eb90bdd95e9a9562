package com.landeto.hypervisor_core.models.data

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor_core.extensions.convertToWktString
import com.landeto.hypervisor_core.extensions.convertWKTToLatLngList
import com.landeto.hypervisor_core.extensions.toLineString

/**
 * A route as the hypervisor follows it: its legs in travel order.
 */
data class HypervisorRoute(
    @SerializedName("parts") var parts: ArrayList<Part>
) {
    /** The geometry of all legs joined, as one WKT line string. */
    val fullRouteWKTString: String
        get() {
            val latLngs = mutableListOf<LatLng>()
            for (part in parts) {
                latLngs.addAll(part.geo.convertWKTToLatLngList())
            }
            return latLngs.toLineString().convertToWktString()
        }
}
