/*
 * Declares one preferences DataStore as a Context extension and exposes it through several
 * accessors. If its file is corrupt, the store restarts with empty preferences. It first migrates
 * values from the SharedPreferences file of the same name.
 */
package app.preferences.ext

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

val dismissablePrefKeys: Set<String> = setOf("pref_confirm_exit", "pref_new_policy_accepted_16_10_2019")

/**
 * The delegate keeps one store per process, and the shared name lets the migration read the old
 * SharedPreferences file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "talririx_preferences",
    corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    ),
    produceMigrations = { context ->
        listOf(SharedPreferencesMigration(context, "talririx_preferences"))
    }
)

object AppDataStore {
    // Lets Java call AppDataStore.getDataStore2(context) as a static method.
    @JvmStatic
    fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore
}

/** The same store under the spellings its callers use: getDataStore2(context) and context.getDataStore2(). */
fun getDataStore2(context: Context): DataStore<Preferences> = context.dataStore

/**
 * Both this extension and the top-level getDataStore2(Context) would compile to the same static
 * signature in this file's class, so this one is renamed for the JVM.
 */
@JvmName("dataStore2")
fun Context.getDataStore2(): DataStore<Preferences> = dataStore
