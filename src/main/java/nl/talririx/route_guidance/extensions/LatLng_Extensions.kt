/*
 * Turns app lat/lng values into JTS coordinates, GeoJSON features and line strings, and WKT text.
 * JTS coordinates take longitude as x, while the GeoJSON Position receives latitude first.
 */
package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.geom.impl.CoordinateArraySequence

import org.locationtech.jts.io.WKTWriter

/**
 * Only longitude and latitude are passed, so the height is lost and z stays NaN.
 */
fun LatLng.toCoordinate() = Coordinate(longitude, latitude)

fun LatLng.toFeature(): Feature {
    return Feature(Point(latitude, longitude))
}

fun List<LatLng>.toWKTString(): String {
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    // every position becomes its own point; the points are then combined into one geometry
    val points = this.mapTo(ArrayList()) { GeometryFactory(precisionModel, 0).createPoint(CoordinateArraySequence(arrayOf(it.toCoordinate()))) }
    // As in the array version, several points give a MULTIPOINT and one gives a POINT; heights are
    // dropped through toCoordinate.
    val geometry = GeometryFactory(precisionModel, 0).buildGeometry(points)
    return WKTWriter().write(geometry)
}

/**
 * Unlike the WKT conversion, this keeps each point's height.
 */
fun List<LatLng>.toLineString(): LineString {
    val lineString = LineString()
    // Position takes latitude before longitude and stores them in GeoJSON order.
    this.forEach { lineString.addPosition(Position(it.latitude, it.longitude, it.altitude)) }

    return lineString
}
