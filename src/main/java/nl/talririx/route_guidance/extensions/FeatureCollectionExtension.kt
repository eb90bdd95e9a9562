/*
 * Flattens GeoJSON geometries into ordered point lists, and turns a point list back into GeoJSON.
 * getLatLngCoordinates walks every position of a geometry, including those in nested line strings,
 * rings and polygons, and reads each position array as longitude, latitude, height. toCoordinates
 * applies it to each feature of a collection and turns the results into JTS coordinates with
 * longitude as x. toFeatureCollection goes the other way and wraps a whole point list in one
 * line-string feature.
 */
@file:JvmName("FeatureCollectionExtension")

package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.FeatureCollection
import com.cocoahero.android.geojson.Geometry
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.MultiLineString
import com.cocoahero.android.geojson.MultiPoint
import com.cocoahero.android.geojson.MultiPolygon
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Polygon

import nl.talririx.route_guidance.models.data.LatLng

import org.locationtech.jts.geom.Coordinate

fun Geometry.getLatLngCoordinates(): List<LatLng> {
    val result = mutableListOf<LatLng>()

    // A geometry type not matched below adds nothing, so the result is an empty list rather than
    // an error.
    when (this) {
        is Point -> {
            val point = this as Point
            val position = point.position.toArray()
            // The array is in GeoJSON order, so index 1 is latitude, 0 is longitude and 2 is
            // height; a position stored as [4.9, 52.3, 0.0] becomes latitude 52.3, longitude 4.9.
            result.add(LatLng(position[1], position[0], position[2]))
        }

        is LineString -> {
            val line = this as LineString
            line.positions.forEach { position ->
                position.toArray().let { p ->
                    result.add(LatLng(p[1], p[0], p[2]))
                }
            }
        }

        is MultiPoint -> {
            val multiPoint = this as MultiPoint
            multiPoint.positions.forEach { position ->
                position.toArray().let { p ->
                    result.add(LatLng(p[1], p[0], p[2]))
                }
            }
        }

        is MultiLineString -> {
            val multiLine = this as MultiLineString
            multiLine.lineStrings.forEach { line ->
                line.positions.forEach { position ->
                    position.toArray().let { p ->
                        result.add(LatLng(p[1], p[0], p[2]))
                    }
                }
            }
        }

        is Polygon -> {
            val polygon = this as Polygon
            // Outer ring and holes are appended one after another, so the flat list no longer
            // shows where one ring ends and the next begins.
            polygon.rings.forEach { linearRing ->
                linearRing.positions.forEach { position ->
                    position.toArray().let { p ->
                        result.add(LatLng(p[1], p[0], p[2]))
                    }
                }
            }
        }

        is MultiPolygon -> {
            val multiPolygon = this as MultiPolygon
            // Positions are appended polygon by polygon and ring by ring, in stored order, one
            // level deeper than for a single polygon.
            multiPolygon.polygons.forEach { polygon ->
                polygon.rings.forEach { linearRing ->
                    linearRing.positions.forEach { position ->
                        position.toArray().let { p ->
                            result.add(LatLng(p[1], p[0], p[2]))
                        }
                    }
                }
            }
        }
    }

    return result
}

/**
 * Points of all features are concatenated in feature order into one list.
 */
fun FeatureCollection.toCoordinates(): MutableList<Coordinate> {
    val latLngList = mutableListOf<Coordinate>()
    for (feature: Feature in this.features) {
        // A feature without geometry is skipped instead of failing, so a collection whose features
        // all lack geometry yields an empty list.
        val geometry = feature.geometry ?: continue
        val geometryLatLngList = geometry.getLatLngCoordinates() ?: continue
        // The constructor takes longitude before latitude, matching how Coordinate x and y are read
        // elsewhere.
        geometryLatLngList.forEach { latLng: LatLng ->
            latLngList.add(Coordinate(latLng.longitude, latLng.latitude, latLng.altitude))
        }
    }
    return latLngList
}

fun List<LatLng>.toFeatureCollection(): FeatureCollection {
    val featureCollection = FeatureCollection()
    val features = ArrayList<Feature>()
    // The whole list becomes a single feature holding one line string; an empty list still yields
    // one feature with an empty line.
    val feature = Feature(this.toLineString())
    features.add(feature)
    return featureCollection.apply { this.features.addAll(features) }
}
