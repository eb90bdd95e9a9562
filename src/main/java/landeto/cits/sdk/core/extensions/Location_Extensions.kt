/*
 * Builds GeoJSON-shaped JSONObjects from Android locations, plus a plain lat/lng object for
 * LatLng. toFeatureCollection wraps the whole list in one Feature whose geometry is a LineString,
 * while toGeoJson gives a single Point Feature.
 */
package landeto.cits.sdk.core.extensions

import android.location.Location
import landeto.cits.sdk.core.model.data.LatLng
import org.json.JSONArray
import org.json.JSONObject

/**
 * Generates a FeatureCollection as a [JSONObject].
 */
fun List<Location>.toFeatureCollection(): JSONObject = JSONObject().apply {
    put("type", "FeatureCollection")
    put("features", JSONArray().apply {
        put(JSONObject().apply {
            put("geometry", JSONObject().apply {
                put("type", "LineString")
                put("coordinates", JSONArray().apply {
                    // Each location adds one [longitude, latitude] pair in list order, so an empty
                    // list yields an empty coordinates array, not an error.
                    this@toFeatureCollection.forEach {
                        put(JSONArray().apply {
                            put(it.longitude)
                            put(it.latitude)
                        })
                    }
                })
            })
            put("type", "Feature")
        })
    })
}

/**
 * Generates a Geometry [JSONObject] from Android Location.
 */
fun Location.toGeoJson(): JSONObject = JSONObject().apply {
    put("type", "Feature")
    put("geometry", JSONObject().apply {
        put("type", "Point")
        put("coordinates", JSONArray().apply {
            // GeoJSON puts longitude before latitude, unlike the named keys in toJsonLocation.
            put(longitude)
            put(latitude)
        })
    })
}

/**
 * Returns a JSON representation of the LatLng object.
 */
fun LatLng.toJsonLocation(): JSONObject = JSONObject().apply {
    put("lat", latitude)
    put("lng", longitude)
}
