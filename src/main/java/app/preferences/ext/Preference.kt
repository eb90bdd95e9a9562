package app.preferences.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Typesafe wrapper around DataStore
 */
class Preference<T : Any>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) {

    /**
     * A read IOException is treated as empty preferences, so the default is emitted. Other
     * exceptions propagate. distinctUntilChanged skips emissions when only other keys change.
     */
    fun flow(): Flow<T> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { prefs ->
            prefs[key] ?: defaultValue
        }.distinctUntilChanged()

    suspend fun save(value: T) {
        dataStore.edit { prefs ->
            prefs[key] = value
        }
    }

    /** The same as [save], as the launch tasks name it. */
    suspend fun set(value: T) = save(value)


    /**
     * Returns the current value once, falling back to the default.
     */
    suspend fun get(): T = flow().first()

    /** The same values as [flow]. */
    fun asFlow(): Flow<T> = flow()

    /** The same values as [flow], as the settings view models observe them. */
    fun observe(): Flow<T> = flow()
}
