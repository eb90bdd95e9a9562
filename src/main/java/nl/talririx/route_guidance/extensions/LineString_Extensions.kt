package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString

import t80.a_2
import t80.h_2
import t80.p

import v80.d_2

fun LineString.convertToWktString(): String {
    val precisionModel = p(p.e)
    val wktCoordinates = mutableListOf<a_2>()
    this.a.a.forEach {
        // Only the first two values of each position are kept in stored order, so altitude is
        // dropped.
        wktCoordinates.add(a_2(it.a[0], it.a[1]))
    }
    val lineString = h_2(precisionModel, 0).b(wktCoordinates.toTypedArray())
    return d_2().e(lineString)
}
