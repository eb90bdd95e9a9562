/*
 * Bearing helpers that give the bearing between locations in the range 0 to 360 and the smallest
 * angle between two bearings.
 */
package landeto.cits.sdk.core.utils

import android.location.Location

import kotlin.math.min

fun Location.trueBearingTo(dest: Location?): Float {
    // bearingTo returns -180 to 180 degrees, so normalizing maps -90 to 270.
    val bearing = this.bearingTo(dest)
    return bearing.normalizeBearing()
}

/**
 * Normalized between 0 and 360. For example: 370 becomes 10.
 */
fun Float.normalizeBearing(): Float {
    var temp = this
    while (temp < 0) temp += 360F
    while (temp >= 360) temp -= 360F
    return temp
}

/**
 * For 350 and 10, diff1 is 340 and diff2 is 20, so 20 is returned. A null bearing gives 999, which
 * is above any real difference of 180 or less.
 */
fun differenceBetweenBearings(firstBearing: Float?, secondBearing: Float?): Float {
    return if (firstBearing == null || secondBearing == null) {
        999F
    } else {
        val diff1: Float = (firstBearing - secondBearing + 360) % 360
        val diff2: Float = (secondBearing - firstBearing + 360) % 360
        min(diff1, diff2)
    }
}
