package app.logsetup

import app.analytics.getPreferences

/**
 * Logging needs the app's configuration (set in TalririxApplication.onCreate); these fail when it
 * was not set yet.
 */
object LogSetup {
    @JvmStatic
    fun prepare() {
        getPreferences()
    }

    @JvmStatic
    fun ensureInitialized() {
        getPreferences()
    }
}
