package app.about

/**
 * What the about screen shows: the privacy-data logging and test manager switches and whether the
 * developer options were unlocked (by tapping the logo).
 */
data class AboutState(
    val isGdpr: Boolean = false,
    val isTestManager: Boolean = false,
    val developerOptionsIsVisible: Boolean = false,
    val developerOptionsClickCount: Int = 0,
)
