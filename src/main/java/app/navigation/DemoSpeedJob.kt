/*
 * Reads the demo route speed from the preferences DataStore, giving 100 when nothing is stored.
 * run creates a short-lived coroutine scope and cancels it before reading the value, so nothing
 * started in that scope outlives the call.
 */
package app.navigation

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.preferences.ext.Preference
import app.preferences.ext.getDataStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn

class DemoSpeedJob(private val manager: BaseNavigationManager) {
    suspend fun run(): Int {
        val dataStore2 = manager.context.getDataStore2()
        val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
        // Key pref_demo_route_speed with default 100. The get call at the end suspends until the
        // stored value is read.
        val demoRouteSpeed = Preference(dataStore2, intPreferencesKey("pref_demo_route_speed"), 100)

        Preference(dataStore2, stringPreferencesKey("pref_deprecated_version"), "").flow()
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
        scope.cancel()

        return demoRouteSpeed.get()
    }
}
