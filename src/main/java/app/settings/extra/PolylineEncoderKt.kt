/*
 * Encodes a path of coordinates as a string: each point is rounded to 1e-5 degrees, stored as the
 * change from the previous point, and written in 5-bit groups as printable characters.
 */
package app.settings.extra

import com.google.android.gms.maps.model.LatLng

fun encode(path: List<LatLng>): String {
    var lastLat = 0L
    var lastLng = 0L
    val result = StringBuilder()
    for (point in path) {
        val lat = Math.rint(point.latitude * 1e5).toLong()
        val lng = Math.rint(point.longitude * 1e5).toLong()
        val dLat = lat - lastLat
        val dLng = lng - lastLng
        appendEncodedValue(dLat, result)
        appendEncodedValue(dLng, result)
        lastLat = lat
        lastLng = lng
    }
    return result.toString()
}

fun appendEncodedValue(value: Long, result: StringBuilder) {
    // The sign goes to the lowest bit: -3 shifts to -6, which inverts to 5.
    var num = value shl 1
    if (value < 0) {
        num = num.inv()
    }
    while (num >= 0x20) {
        result.append(Character.toChars(((num and 0x1F) or 0x20).toInt() + 63))
        num = num shr 5
    }
    result.append(Character.toChars(num.toInt() + 63))
}


const val VERSION: Int = 0
