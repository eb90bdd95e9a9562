package app.device2

import app.preferences.ext.AppPreferences

internal class DuckingEnabledCoroutine(private val preferences: AppPreferences) {
    /**
     * Reads the preference on every call, so a change takes effect on the next check.
     */
    internal suspend operator fun invoke(): Boolean = preferences.audioDucking.get()
}
