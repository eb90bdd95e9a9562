package geojson

import com.cocoahero.android.geojson.GeoJSON
import com.cocoahero.android.geojson.GeoJSONObject

/**
 * The GeoJSON object this text holds; null when it isn't GeoJSON.
 */
fun String.parseGeoJson(): GeoJSONObject? = try {
    GeoJSON.parse(this)
} catch (e: Exception) {
    null
}
