package app.reportentry

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.gps2.GpsWarningLevel

/**
 * A message for the HUD toast: its text, its colours (0 keeps the toast's own), how long it stays,
 * and its priority (lower values are shown first; the GPS and data warnings use theirs).
 */
data class ReportEntry @JvmOverloads constructor(
    @StringRes val text: Int,
    @ColorRes val dayColor: Int = 0,
    @ColorRes val nightColor: Int = 0,
    val duration: Long = DEFAULT_DURATION,
    val priority: Int = GpsWarningLevel.NORMAL.priority
) {
    companion object {
        const val DEFAULT_DURATION = 5000L
    }
}
