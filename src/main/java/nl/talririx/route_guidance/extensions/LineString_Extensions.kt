/*
 * Writes a GeoJSON line string as WKT LINESTRING text, with longitude as x and latitude as y;
 * heights are dropped.
 */
package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString

import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel

import org.locationtech.jts.io.WKTWriter

fun LineString.convertToWktString(): String {
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    val wktCoordinates = mutableListOf<Coordinate>()
    this.positions.forEach {
        wktCoordinates.add(Coordinate(it.longitude, it.latitude))
    }
    // JTS accepts a line of zero points or of two or more, so a line with exactly one position
    // throws here.
    val lineString = GeometryFactory(precisionModel, 0).createLineString(wktCoordinates.toTypedArray())
    return WKTWriter().write(lineString)
}
