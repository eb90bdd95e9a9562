package app.settings.extra

import androidx.lifecycle.viewModelScope
import app.talvera.settings.updateCarModel
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.main.settings.TalveRaVehicleSettingsFragment

/**
 * Callback that stores a newly selected model type in the vehicle profile of [fragment]'s view model
 * and saves the profile when the model changed.
 */
fun onModelSelected(fragment: TalveRaVehicleSettingsFragment): (String) -> Unit = { type ->
    val viewModel = fragment.viewModel
    val profile = viewModel.getVehicleProfile()
    if (type != profile.model) {
        // The profile is changed in place before saving. An unchanged model skips both the write
        // and the save coroutine.
        profile.model = type
        viewModel.viewModelScope.launch { viewModel.updateCarModel(profile) }
    }
}
