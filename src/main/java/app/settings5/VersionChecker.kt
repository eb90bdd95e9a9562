/*
 * Version checks. One compares a stored live build number against a fixed minimum. The other
 * parses two version strings and reports whether the deprecated one is greater than or equal to
 * the current one.
 */
package app.settings5

import android.content.Context
import app.log2.AppLog
import versioning.VersionParser

internal object VersionChecker {

    fun isBelowMinimumSdk(context: Context): Boolean {
        return 1224 > PreferenceKeys.liveBuildVersion.getInt(context)
    }

    fun isVersionAtLeast(currentVersion: String, deprecatedVersion: String?): Boolean {
        // Blank inputs and parse failures all give false; parse failures are logged first.
        if (currentVersion.isBlank() || deprecatedVersion.isNullOrBlank()) return false

        // The deprecated version is parsed first, so when both strings are invalid only its
        // failure is logged.
        val deprecated = try {
            VersionParser.parse(deprecatedVersion, false)
        } catch (e: Exception) {
            AppLog.logException(
                "[VersionUtil] Failed to parse deprecated version: $deprecatedVersion", e
            )
            return false
        }
        val current = try {
            VersionParser.parse(currentVersion, false)
        } catch (e: Exception) {
            AppLog.logException(
                "[VersionUtil] Failed to parse current version: $currentVersion", e
            )
            return false
        }
        return deprecated >= current // deprecated version is higher or equal
    }
}
