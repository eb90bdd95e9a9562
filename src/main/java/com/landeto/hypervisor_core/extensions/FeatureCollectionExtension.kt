/*
 * Flattens GeoJSON geometries into LatLng lists and JTS coordinates, and wraps a LatLng list back
 * into a one-feature collection. getLatLngCoordinates walks each geometry's nested positions.
 * toCoordinates passes every feature's geometry through it and reorders each point to longitude
 * first for JTS. toFeatureCollection relies on toLineString, so its result holds exactly one
 * LineString feature.
 */
package com.landeto.hypervisor_core.extensions

import com.landeto.hypervisor_core.models.data.LatLng
import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.Geometry
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.MultiLineString
import com.cocoahero.android.geojson.MultiPoint
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Polygon
import com.cocoahero.android.geojson.Position
import com.cocoahero.android.geojson.Ring
import org.locationtech.jts.geom.Coordinate

/**
 * Positions of a Point, LineString, MultiPoint, MultiLineString, Polygon or MultiPolygon are
 * appended in nesting order. Any other Geometry type matches no branch and yields an empty list.
 * Every ring position is copied as given, including any repeated closing position.
 */
fun Geometry.getLatLngCoordinates(): List<LatLng> {
    val list = mutableListOf<LatLng>()
    when (this) {
        is Point -> {
            val coordinate = this.position
            list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
        }
        is LineString -> {
            for (position in this.positions) {
                val coordinate = position
                list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
            }
        }
        is com.cocoahero.android.geojson.MultiPoint -> {
            for (position in this.positions) {
                val coordinate = position
                list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
            }
        }
        is com.cocoahero.android.geojson.MultiLineString -> {
            for (string in this.lineStrings) {
                for (position in string.positions) {
                    val coordinate = position
                    list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
                }
            }
        }
        is com.cocoahero.android.geojson.Polygon -> {
            for (ring in this.rings) {
                for (position in ring.positions) {
                    val coordinate = position
                    list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
                }
            }
        }
        is com.cocoahero.android.geojson.MultiPolygon -> {
            for (polygon in this.polygons) {
                for (ring in polygon.rings) {
                    for (position in ring.positions) {
                        val coordinate = position
                        list.add(LatLng(coordinate.latitude, coordinate.longitude, coordinate.altitude))
                    }
                }
            }
        }
    }
    return list
}

/**
 * Features without a geometry are skipped, and coordinates from all features are joined in feature
 * order. Each Coordinate is built as x = longitude, y = latitude, z = altitude, so LatLng(52.0,
 * 13.0, 5.0) becomes Coordinate(13.0, 52.0, 5.0).
 */
fun FeatureCollection.toCoordinates(): List<Coordinate> {
    val result = mutableListOf<Coordinate>()

    for (feature in this.features) {
        feature.geometry?.getLatLngCoordinates()?.let {
            for (coordinate in it) {
                result.add(Coordinate(coordinate.longitude,
                    coordinate.latitude,
                    coordinate.altitude))
            }
        }
    }
    return result
}

/**
 * Yields one feature holding the whole list as a LineString, even when the list is empty or has a
 * single point.
 */
fun List<LatLng>.toFeatureCollection(): FeatureCollection = FeatureCollection().also { featureCollection ->
    featureCollection.features.add(Feature(this.toLineString()))
}
