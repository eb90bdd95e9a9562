/*
 * Writes a stored crash stack trace at info level, starting on a new line after its label.
 */
package app.di2

import app.logging.LogTags

internal class LogRecentCrashStackCoroutine(val stack: String) {

    fun run() = LogTags.logger.info("recentCrashStack = \n$stack")
}
