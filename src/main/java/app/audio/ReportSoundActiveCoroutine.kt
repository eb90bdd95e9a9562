/*
 * Reads a stored boolean preference, with true as its default, to decide whether the report sound
 * should play.
 */
package app.audio

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference

class ReportSoundActiveCoroutine(private val manager: SoundManager) {
    suspend fun isReportSoundActive(): Boolean {
        // Comparing with true makes a null result from get() count as false.
        return true == Preference(
            AppDataStore.getDataStore2(manager.context),
            booleanPreferencesKey("pref_slow_moving_vehicle_warning_sound_enabled"),
            true
        ).get()
    }
}
