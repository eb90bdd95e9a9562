package com.landeto.hypervisor_core.extensions

import com.landeto.hypervisor_core.models.data.LatLng
import com.cocoahero.android.geojson.Feature
import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Point
import com.cocoahero.android.geojson.Position
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.impl.CoordinateArraySequence
import org.locationtech.jts.geom.Geometry
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.io.WKTWriter

/**
 * Converts a [LatLng] Data Class to a [Coordinate]
 */
fun LatLng.toCoordinate(): Coordinate = Coordinate(this.longitude, this.latitude)

/**
 * Converts a [LatLng] Data Class to a [Feature] GeoJson
 */
fun LatLng.toFeature(): Feature {
    return Feature(Point(this.latitude, this.longitude))
}

/**
 * Convert a [List]<[LatLng]> to [LineString] GeoJson
 */
fun List<LatLng>.toLineString(): LineString {
    // One line string for the whole list, in list order. Altitude is carried into each position.
    val lineString = LineString()
    for (coordinate in this) {
        lineString.addPosition(Position(coordinate.latitude, coordinate.longitude, coordinate.altitude))
    }
    return lineString
}

/**
 * Converts a [LatLng] List to a [String] WKT Formatted
 */
fun List<LatLng>.toWKTString(): String {
    // Each LatLng becomes one point of a WKT MULTIPOINT, with x as longitude and y as latitude.
    // toCoordinate passes no altitude, so it is dropped. One LatLng gives a POINT and an empty list
    // an empty GEOMETRYCOLLECTION.
    val precisionModel = PrecisionModel(PrecisionModel.FLOATING)
    val geomFactory = GeometryFactory(precisionModel, 0)

    val points = mutableListOf<Geometry>()
    this.forEach { latlng ->
        points.add(geomFactory.createPoint(CoordinateArraySequence(arrayOf(latlng.toCoordinate()))))
    }
    val multilineString = geomFactory.buildGeometry(points)

    return WKTWriter().write(multilineString)
}
