package pairing

import android.location.Location
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.GeoJSONObject
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point
import app.config2.LocationCache
import app.log2.AppLog

const val VERSION = 0

/**
 * Returns a [Location] from the geometry of the first feature of this GeoJSON object. If no
 * location is found the last known user location is used (and a message is logged).
 */
fun GeoJSONObject.toLocation(): Location =
    (this as? FeatureCollection)
        ?.features
        ?.firstOrNull()
        ?.geometry
        ?.let { geometry ->
          when (geometry) {
            is Point ->
                Location("").apply {
                  latitude = geometry.position.latitude
                  longitude = geometry.position.longitude
                }
            is LineString -> {
              geometry.positions.firstOrNull()?.let { position ->
                Location("").apply {
                  latitude = position.latitude
                  longitude = position.longitude
                }
              }
            }
            else -> null
          }
        }
        ?: run {
          AppLog.warn("Couldn't determine GeoJSON location, using user position.")
          LocationCache.lastLocation
        }
