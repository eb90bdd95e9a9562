package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import org.locationtech.jts.io.WKTReader

fun String.convertWKTToLatLngList(): List<LatLng> {
    // The parsed coordinates go through the array conversion, so y becomes latitude and
    // x longitude.
    val coordinates = WKTReader().read(this).coordinates
    return coordinates.convertWKTToLatLngList()
}

fun String.convertWKTToLineString(): LineString {
    val lineString = LineString()
    val coordinates = WKTReader().read(this).coordinates
    // A NaN third value is stored as 0.0, so the line never holds a NaN height.
    coordinates.forEach { lineString.addPosition(Position(it.y, it.x, if (it.z.isNaN()) 0.0 else it.z)) }
    return lineString
}
