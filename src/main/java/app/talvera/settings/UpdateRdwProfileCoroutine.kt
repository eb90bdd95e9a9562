/*
 * Saves an RDW-filled profile through the view model's repository. UpdateLicensePlateCoroutine
 * launches it on viewModelScope after a successful lookup.
 */
package app.talvera.settings

import kotlinx.coroutines.CoroutineScope
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

class UpdateRdwProfileCoroutine(
    val viewModel: TalveRaVehicleSettingsViewModel,
    val profile: BaseVehicleProfile
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    viewModel.profileRepository.saveVehicleProfile(profile)
}}
