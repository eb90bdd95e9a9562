/*
 * Converts arrays of JTS coordinates into app lat/lng values, GeoJSON line strings and WKT text.
 * Each conversion reads y as latitude and x as longitude, and only the GeoJSON path keeps the
 * height.
 */
package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.geom.impl.CoordinateArraySequence

import org.locationtech.jts.io.WKTWriter

fun Array<Coordinate>.convertWKTToLatLngList(): List<LatLng> {
    val latLngList = mutableListOf<LatLng>()
    // y is read as latitude and x as longitude.
    this.forEach { latLngList.add(LatLng(latitude = it.y, longitude = it.x)) }
    return latLngList
}

fun Array<Coordinate>.toWKTLineString(): LineString {
    val lineString = LineString()
    // Position gets y before x because it takes latitude first; a missing (NaN) height becomes 0.0
    // so every GeoJSON position carries a number.
    this.forEach { lineString.addPosition(Position(it.y, it.x, if (it.z.isNaN()) 0.0 else it.z)) }
    return lineString
}

fun Array<Coordinate>.toWKTString(): String {
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    // every coordinate becomes its own point; the points are then combined into one geometry
    val points = this.mapTo(ArrayList()) { GeometryFactory(precisionModel, 0).createPoint(CoordinateArraySequence(arrayOf(it))) }
    // buildGeometry gives a MULTIPOINT when there are several points and a plain POINT when there
    // is one, written in x y order.
    val geometry = GeometryFactory(precisionModel, 0).buildGeometry(points)
    return WKTWriter().write(geometry)
}
