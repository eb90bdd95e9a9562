package app.core.coroutines

import pc.RoundingUtils
import java.util.concurrent.TimeUnit

fun Int.mixHashInt(value: Int): Int {
    return this * 31 + value
}

/**
 * Folds the high and low 32 bits together, as Long.hashCode does.
 */
fun Int.mixHashLong(value: Long): Int {
    val i = (value xor (value ushr 32)).toInt()
    return this * 31 + i
}

fun Int.mixHashValue(value: Any): Int {
    return value.hashCode() + this * 31
}

/**
 * A null value contributes 0.
 */
fun Int.mixHashNullable(value: Any?): Int {
    return this * 31 + (value?.hashCode() ?: 0)
}

/**
 * Null counts as 0 seconds. A remainder of 30 s or more moves the total past the next minute, e.g.
 * 90 s becomes 120 s (2 min), while 89 s stays at 1 min.
 */
val Int?.toRoundedMinutes: Int
    get() {
        val seconds = this ?: 0

        // Half a minute or more moves the total into the next minute
        val remainder = seconds.mod(60)
        val add = if (remainder >= 30) {
            remainder
        } else {
            0
        }
        val roundedSeconds = seconds + add

        return RoundingUtils.roundMinutes(TimeUnit.SECONDS.toMinutes(roundedSeconds.toLong()))
    }
