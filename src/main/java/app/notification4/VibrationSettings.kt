package app.notification4

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.settings5.AppPreferences
import kotlinx.coroutines.flow.Flow

/**
 * The vibration strength chosen in the sound settings: SHORT and LONG are stored in the shared
 * preferences, NORMAL in the data store.
 */
class VibrationSettings {
    fun isLongVibrationEnabled(context: Context): Boolean =
        AppPreferences.signalVibrateLong.getBoolean(context)

    fun isVibrationEnabled(context: Context): Boolean =
        AppPreferences.signalVibrate.getBoolean(context)

    fun observeVibrationEnabled(context: Context): Flow<Boolean> =
        Preference(
            AppDataStore.getDataStore2(context),
            booleanPreferencesKey("pref_signal_vibrate_normal"),
            false,
        ).flow()
}
