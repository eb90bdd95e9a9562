/*
 * Reads an Android Location from the first feature of a GeoJSON FeatureCollection. It uses a
 * Point's position, or the first position of a LineString.
 */
package landeto.cits.sdk.core.utils

import android.location.Location

import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSONObject
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point

/**
 * Returns null when the object is not a FeatureCollection, has no features, or has another
 * geometry type, or when a LineString has no positions.
 */
fun GeoJSONObject.getLocation(): Location? {
    return (this as? FeatureCollection)?.let {
        val feature = it.features.firstOrNull()
        val location = if (feature?.geometry is Point) {
            Location("").also { location ->
                location.latitude = (feature.geometry as Point).position.toArray()[1]
                location.longitude = (feature.geometry as Point).position.toArray()[0]
            }
        } else if (feature?.geometry is LineString) {
            val locationPosition =
                (feature.geometry as LineString).positions.firstOrNull()?.toArray()
            locationPosition?.let { coordinates ->
                Location("").also { location ->
                    location.latitude = coordinates[1]
                    location.longitude = coordinates[0]
                }
            }
        } else {
            null
        }

        location
    }
}
