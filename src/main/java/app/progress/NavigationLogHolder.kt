package app.progress

import app.logging.LogTags
import org.slf4j.Logger

/**
 * The navigation log ("navigation") the route start/stop messages go to.
 */
object NavigationLogHolder {
    @JvmStatic
    val logger: Logger?
        get() = LogTags.navigationLogger
}
