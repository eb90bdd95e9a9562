package com.landeto.hypervisor_core.extensions

import com.landeto.hypervisor_core.models.data.LatLng
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.io.WKTWriter

/**
 * Convert an [Array] of [Coordinate]s to List of [LatLng] Data Class
 */
fun Array<Coordinate>.convertWKTToLatLngList(): List<LatLng> {
    // Coordinate keeps longitude in x and latitude in y, so each pair is swapped into LatLng's
    // latitude-first order.
    val result: MutableList<LatLng> = mutableListOf()
    for (coordinate in this) {
        result.add(LatLng(coordinate.y, coordinate.x))
    }
    return result
}

/**
 * Convert an [Array] of [Coordinate] to [LineString] GeoJson
 */
fun Array<Coordinate>.toWKTLineString(): LineString {
    val lineString = LineString()
    for (coordinate in this) {
        // Coordinates without a z value carry NaN; those get altitude 0.0 so every position holds
        // a number.
        val z = if (coordinate.z.isNaN()) 0.0 else coordinate.z
        lineString.addPosition(Position(coordinate.y, coordinate.x, z))
    }
    return lineString
}

/**
 * Convert an [Array] of [Coordinate] to [String] WKT
 */
fun Array<Coordinate>.toWKTString(): String {
    // Output is a WKT MULTIPOINT, one point per coordinate, not a line string. SRID is 0. A single
    // coordinate gives a POINT and an empty array an empty GEOMETRYCOLLECTION.
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    val geomFactory = GeometryFactory(precisionModel, 0)

    val points = mutableListOf<Geometry>()
    for (coordinate in this) {
        points.add(geomFactory.createPoint(CoordinateArraySequence(arrayOf(coordinate))))
    }
    val multilineString = geomFactory.buildGeometry(points)
    return WKTWriter().write(multilineString)
}
