package app.core.coroutines

import com.cocoahero.android.geojson.LineString
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.io.WKTWriter

fun LineString.toWkt(): String {
    val factory = GeometryFactory(PrecisionModel(PrecisionModel.FLOATING), 0)
    // Only the first two values of each position are used; any further value is dropped.
    val coordinateList = positions.map {
        Coordinate(
            it.toArray()[0],
            it.toArray()[1]
        )
    }.toTypedArray()
    val wktWriter = WKTWriter()
    val line = factory.createLineString(coordinateList)
    return wktWriter.write(line)
}

object WktConverter {
    @JvmStatic
    fun toWkt(lineString: LineString): String = lineString.toWkt()
}
