package com.landeto.hypervisor_core.extensions

import com.landeto.hypervisor_core.models.data.LatLng
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position
import org.locationtech.jts.io.WKTReader

/**
 * Convert a [String] WKT to List of [LatLng] Data Class
 */
fun String.convertWKTToLatLngList(): List<LatLng> =
    WKTReader().read(this).coordinates.convertWKTToLatLngList()

/**
 * Convert a [String] WKT to [LineString] GeoJson
 */
fun String.convertWKTToLineString(): LineString {
    val lineString = LineString()
    // WKTReader throws on malformed text, and nothing here catches it. Coordinates of any geometry
    // type are flattened into one line string.
    val geometryFactory = WKTReader().read(this)
    for (coordinate in geometryFactory.coordinates) {
        // Same rule as Array<Coordinate>.toWKTLineString: a NaN z becomes altitude 0.0.
        val z = if (coordinate.z.isNaN()) 0.0 else coordinate.z
        lineString.addPosition(Position(coordinate.y, coordinate.x, z))
    }
    return lineString
}
