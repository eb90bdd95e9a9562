package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import t80.a_2
import t80.e_2
import t80.h_2
import t80.p

import v80.d_2

/**
 * Longitude goes first, and altitude is not passed on.
 */
fun LatLng.toCoordinate() = a_2(longitude, latitude)

fun LatLng.toFeature(): Feature {
    return Feature(Point(longitude, latitude))
}

/**
 * Altitude is lost here because toCoordinate passes only longitude and latitude.
 */
fun List<LatLng>.toWKTString(): String {
    val precisionModel = p(p.e)
    // every position becomes its own point; the points are then combined into one geometry
    val points = this.mapTo(ArrayList()) { h_2(precisionModel, 0).c(e_2(it.toCoordinate())) }
    val geometry = h_2(precisionModel, 0).a(points)
    return d_2().e(geometry)
}

fun List<LatLng>.toLineString(): LineString {
    val lineString = LineString()
    // Position takes longitude before latitude, following GeoJSON order.
    this.forEach { lineString.c(Position(it.longitude, it.latitude, it.altitude)) }

    return lineString
}
