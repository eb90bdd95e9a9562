package app.progress

import kotlin.math.roundToInt

/**
 * A speed limit as the speed-cam types and signs know it: with [roundToTens], the nearest multiple
 * of ten (48 -> 50, 44 -> 40); 0 (no limit) stays 0.
 */
fun Int.normalizeMaxSpeed(roundToTens: Boolean): Int =
    if (roundToTens && this > 0) (this / 10.0).roundToInt() * 10 else this
