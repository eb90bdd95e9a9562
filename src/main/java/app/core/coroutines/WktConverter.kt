package app.core.coroutines

import com.cocoahero.android.geojson.LineString

fun LineString.toWkt(): String {
    val factory = t80.h_2(t80.p(t80.p.e), 0)
    // Only the first two values of each position are used; any further value is dropped.
    val coordinateList = positions.map {
        t80.a_2(
            it.a[0],
            it.a[1]
        )
    }.toTypedArray()
    val wktWriter = v80.d_2()
    val line = factory.b(coordinateList)
    return wktWriter.e(line)
}
