/*
 * Converts Mapbox GeoJSON points into LatLng values, singly or as an order-preserving list, and
 * into Android Location objects.
 */
package com.landeto.hypervisor_converter.extensions

import android.location.Location
import com.landeto.hypervisor_core.models.data.LatLng
import com.mapbox.geojson.Point

fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude())

fun List<Point>.toLatLngList(): List<LatLng> {
    val latLngList = mutableListOf<LatLng>()
    forEach { point ->
        latLngList.add(point.toLatLng())
    }

    return latLngList
}

fun Point.toLocation(): Location {
    // Only latitude and longitude are set; other Location fields keep their defaults.
    val location = Location("")
    location.latitude = latitude()
    location.longitude = longitude()

    return location
}
