package map

import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import databinding.MapFragmentBinding
import app.preferences.ext.Preference
import app.preferences.ext.dataStore

// Shows the zoom level view only when the zoom level preference is enabled.
internal suspend fun PreferenceVisibilityUpdater(
    view: View,
    binding: MapFragmentBinding,
) {
    val dataStore = view.context.dataStore
    // Reads the stored value once; an unset preference means hidden.
    val showZoomLevel = Preference(dataStore, booleanPreferencesKey("pref_map_show_zoom_level"), false).get()
    // zoomLevel is nullable in the binding, so layouts without it are skipped.
    binding.zoomLevel?.visibility = if (showZoomLevel) View.VISIBLE else View.GONE
}
