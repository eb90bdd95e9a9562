package app.url

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import app.settings5.PreferenceKeys
import kotlinx.coroutines.runBlocking
import rge.tech.usuarios.R

/**
 * Provides app URLs.
 *
 * When debug mode is enabled, the FCD URL points to the dev environment. Otherwise, it
 * points to the environment of the given FCD type.
 */
object AppUrlProvider : AppUrlListener {

    fun getFcdUrl(context: Context, fcdType: String): String {
        return if (isDebug(context)) {
            // In debug mode fcdType is ignored, and every dash in the formatted dev URL becomes a
            // dot.
            context.getString(R.string.url_fcd_specific, "dev")
                .replace("-", ".")
        } else {
            context.getString(R.string.url_fcd_specific, fcdType)
        }
    }

    fun isDebug(context: Context): Boolean {
        // The datastore flag is read only when the app-URL dev flag is off, and runBlocking blocks
        // the calling thread.
        val isDevMode = PreferenceKeys.appUrlDevMode.isEnabled(context)
            || runBlocking {
            Preference(
                context.dataStore,
                booleanPreferencesKey("pref_debug_mode_enabled"),
                false
            ).get()
        }

        return (isDevMode)
    }
}
