package app.settings.extra

import androidx.lifecycle.viewModelScope
import app.talvera.settings.updateCarMake
import kotlinx.coroutines.launch
import nl.talririx.features.talvera.main.settings.TalveRaVehicleSettingsFragment

/**
 * Callback that stores a newly selected brand in the vehicle profile of [fragment]'s view model
 * and saves the profile when the brand changed.
 */
fun onBrandSelected(fragment: TalveRaVehicleSettingsFragment): (String) -> Unit = { brand ->
    val viewModel = fragment.viewModel
    val profile = viewModel.getVehicleProfile()
    if (brand != profile.make) {
        // The profile is changed in place before saving. An unchanged brand skips both the write
        // and the save coroutine.
        profile.make = brand
        viewModel.viewModelScope.launch { viewModel.updateCarMake(profile) }
    }
}
