package app.progress

/**
 * Progress along a report's path: the meters still ahead of the user and the path's length.
 */
open class ProgressValue(val meters: Float, val maxMeters: Float) {
    /** Share of the path already driven (0 at its start, 1 at its end). */
    fun fraction(): Float = if (maxMeters > 0f) 1f - meters / maxMeters else 0f
}

/**
 * Traffic-jam progress also carries the minutes of delay still ahead.
 */
class TrafficJamProgressValue(meters: Float, maxMeters: Float, val minutes: Int) : ProgressValue(meters, maxMeters)
