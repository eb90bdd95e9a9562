package app.settings.extra

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Stores the route suggestion switch (the map data's suggestion sync); the screen follows the stored value. */
fun AdvancedSettingsViewModel.setCartographySyncIsActive(active: Boolean) {
    viewModelScope.launch { dataSource.melsaVikEnabled.set(active) }
}
