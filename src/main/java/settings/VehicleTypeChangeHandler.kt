/*
 * Acts as the vehicle-type callback: it updates the repository first, then both view model state
 * holders.
 */
package settings

import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import app.vehicle.VehicleProfileStore

/**
 * VehicleTypeChangeHandler switches to the default profile of the selected vehicle type
 * and updates the UI state with it.
 */
class VehicleTypeChangeHandler(
    val viewModel: MyVehicleViewModel,
) : (VehicleType) -> Unit {
    override fun invoke(type: VehicleType) {
        val repository = viewModel.vehicleRepository
        val profile = VehicleProfileStore.createDefaultProfile(type = type)
        repository.switchVehicleProfile(profile)

        // The state is read back from repository.currentProfile after the switch, not taken from
        // the created profile, so it matches what the repository holds.
        viewModel.vehicleProfileState.value = repository.currentProfile
        // The trailer is turned off on every type change; extra options are enabled only for a
        // CarVehicleProfile.
        viewModel.uiStateFlow.value =
            viewModel.uiStateFlow.value.copy(
                myVehicleProfile = viewModel.vehicleProfileState.value,
                trailerEnabled = false,
                extraOptionsEnabled = (viewModel.vehicleProfileState.value is CarVehicleProfile),
            )
    }
}
