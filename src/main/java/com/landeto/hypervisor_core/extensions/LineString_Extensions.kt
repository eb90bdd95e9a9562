/*
 * Writes a GeoJSON LineString as a WKT LINESTRING with SRID 0, using longitude as x and latitude
 * as y. Altitude is dropped because each Coordinate is built from two values.
 */
package com.landeto.hypervisor_core.extensions

import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.io.WKTWriter

fun LineString.convertToWktString(): String {
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    val points = mutableListOf<Coordinate>()
    this.positions.forEach { point: Position ->
        points.add(Coordinate(point.longitude, point.latitude))
    }
    val ls = GeometryFactory(precisionModel, 0).createLineString(points.toTypedArray())
    return WKTWriter().write(ls)
}
