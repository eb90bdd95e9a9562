package app.icons

import androidx.compose.runtime.mutableStateOf

/**
 * Each icon set is held in observable state, so composables reading it recompose when it is
 * replaced.
 */
class SheetHolder(
    checks: CheckIconStates,
    close: CloseIconStates
) {

    @JvmField val checks = mutableStateOf(checks)
    @JvmField val close = mutableStateOf(close)

    /** The check icons under the names the rating buttons read them by. */
    val check get() = checks
    val checkIcons get() = checks

}
