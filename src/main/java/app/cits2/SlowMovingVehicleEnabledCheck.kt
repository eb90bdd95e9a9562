/*
 * Answers whether slow-moving-vehicle warnings are enabled by combining the shared detection state
 * of SlowMovingVehicleListener with a stored boolean preference whose default is false; a current
 * detection overrides the preference.
 */
package app.cits2

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.dataStore

class SlowMovingVehicleEnabledCheck(
    private val context: Context
) {
    suspend operator fun invoke(): Boolean {
        // Takes one snapshot of the StateFlow, so a detection that arrives after this read does
        // not affect this call.
        val detected = SlowMovingVehicleListener.detected.value

        val enabledPreference = Preference(
            dataStore = context.dataStore,
            key = booleanPreferencesKey(
                name = "pref_slow_moving_vehicle_warnings_enabled"
            ),
            defaultValue = false
        )

        // While a slow-moving vehicle is detected, signaling counts as disabled
        if (detected) {
            return false
        }

        return enabledPreference.get()
    }
}
