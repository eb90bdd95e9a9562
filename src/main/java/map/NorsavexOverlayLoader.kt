/*
 * Reads the saved license plate set from the context's DataStore and shows the overlay's pins only
 * when that set is non-empty. It then launches NorsavexVisibilityJob on the main dispatcher.
 */
package map

import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.Dispatchers
import app.preferences.ext.Preference
import app.preferences.ext.dataStore
import app.alerts.NorsavexMapOverlay
import app.core.coroutines.launchOn
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

internal suspend fun NorsavexOverlayLoader(
    norsavexMapOverlay: NorsavexMapOverlay,
    appCtx: FragmentContextWrapper,
) {
    val dataStore = appCtx.dataStore
    // The empty-set default means pins stay hidden when nothing has been saved.
    val norsavexLicensePlates = Preference(dataStore, stringSetPreferencesKey("pref_norsavex_licenseplates"), emptySet()).get()
    norsavexMapOverlay.pinsVisible = norsavexLicensePlates.isNotEmpty()
    launchOn(Dispatchers.Main, app.alerts.NorsavexVisibilityJob(norsavexMapOverlay, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
