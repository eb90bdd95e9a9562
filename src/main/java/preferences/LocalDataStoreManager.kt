/*
 * Wraps the context's DataStore in one AppPreferences per instance, exposed as dataStore to
 * injected users.
 */
package preferences

import android.content.Context
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import javax.inject.Inject

class LocalDataStoreManager @Inject constructor(context: Context) {
    val dataStore = AppPreferences(context.dataStore)
}
