package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import v80.c_2

fun String.convertWKTToLatLngList(): List<LatLng> {
    // The parsed coordinates go through the array conversion, so field b becomes latitude and
    // field a longitude.
    val coordinates = c_2().k(this).i()
    return coordinates.convertWKTToLatLngList()
}

fun String.convertWKTToLineString(): LineString {
    val lineString = LineString()
    val coordinates = c_2().k(this).i()
    // A NaN third value is stored as 0.0, so the line never holds a NaN height.
    coordinates.forEach { lineString.c(Position(it.b, it.a, if (it.c.isNaN()) 0.0 else it.c)) }
    return lineString
}
