package app.url

import android.content.Context
import app.preferences.ext.AppDataStore
import app.settings2.PreferencesStore

/**
 * Reads the developer debug mode, which points the app at the test and acceptance servers.
 */
object DebugFlagReader {
    suspend fun read(context: Context): Boolean =
        PreferencesStore(AppDataStore.getDataStore2(context)).debugModeEnabled.get()

    /** Whether the app talks to the dev servers (the same debug mode). */
    suspend fun isDevEnvironment(context: Context): Boolean = read(context)
}
