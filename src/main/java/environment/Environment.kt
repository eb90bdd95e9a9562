package environment

import app.analytics.getPreferences

/**
 * The back-end environment (test or production base URLs) follows the app's configuration, set in
 * TalririxApplication.onCreate; this fails when it was not set yet.
 */
object Environment {
    @JvmStatic
    fun ensureInitialized() {
        getPreferences()
    }
}
