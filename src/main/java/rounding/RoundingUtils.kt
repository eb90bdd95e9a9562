package rounding

import kotlin.math.roundToInt

/**
 * Rounding helpers: a float to the nearest whole number, and a bearing to a whole degree from 0
 * to 359.
 */
object RoundingUtils {

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundBearing(bearing: Float): Int = ((bearing.roundToInt() % 360) + 360) % 360
}
