package com.landeto.hypervisor.utils

import com.landeto.hypervisor.utils.PolyUtil.toMapsLatLng
import com.landeto.hypervisor_core.models.data.LatLng

/**
 * Distances on the hypervisor's coordinates, handed on to the maps utility library.
 */
object SphericalUtil {
    /** The great-circle distance between two points, in metres. */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double =
        com.google.maps.android.SphericalUtil.computeDistanceBetween(from.toMapsLatLng(), to.toMapsLatLng())
}
