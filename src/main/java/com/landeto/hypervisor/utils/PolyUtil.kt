package com.landeto.hypervisor.utils

import com.landeto.hypervisor_core.models.data.LatLng

/**
 * Path checks on the hypervisor's coordinates, handed on to the maps utility library.
 */
object PolyUtil {
    /**
     * True when point lies within tolerance metres of the polyline (along great circles when
     * geodesic).
     */
    fun isLocationOnPath(point: LatLng, polyline: List<LatLng>, geodesic: Boolean, tolerance: Double): Boolean =
        com.google.maps.android.PolyUtil.isLocationOnPath(point.toMapsLatLng(), polyline.map { it.toMapsLatLng() }, geodesic, tolerance)

    internal fun LatLng.toMapsLatLng() = com.google.android.gms.maps.model.LatLng(latitude, longitude)
}
